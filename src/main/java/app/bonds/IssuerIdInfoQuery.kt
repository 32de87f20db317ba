/*
 * Describes an Apollo GraphQL query that sends a list of integer ids and decodes the reply through
 * IssuerIdInfoAdapter into IssuerIdInfo, whose requested shape is ratings history dates with
 * parameter and value changes. Apollo takes the document, name and id from the companion
 * constants, calls serializeVariables to write the ids variable, and parses the response with
 * adapter(). Equality and hashing depend only on ids, so queries with equal lists in the same
 * order compare equal.
 */
package app.bonds

import app.graphql.adapter.IssuerIdInfoAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class IssuerIdInfoQuery(
    val ids: List<Int>
) : Query<IssuerIdInfo> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<IssuerIdInfo> = IssuerIdInfoAdapter.obj()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is IssuerIdInfoQuery) return false
    if (ids != other.ids) return false
    return true
  }

  /**
   * Kept consistent with equals, which also compares only ids.
   */
  override fun hashCode(): Int = ids.hashCode()

  override fun toString(): String = "IssuerIdInfoQuery(ids=$ids)"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("ids")
    val listAdapter: Adapter<Int> = IntAdapter
    writer.beginArray()
    // Each id goes out as a JSON number in list order, so [3, 7] writes ids: [3, 7] and an empty
    // list writes [].
    ids.forEach { listAdapter.toJson(writer, customScalarAdapters, it) }
    writer.endArray()
  }

  /**
   * Root field for Apollo's normalized cache; no schema types were generated, so it carries no
   * compiled selections.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  companion object {
    const val OPERATION_ID: String =
        "f7856b1e106763a2d31324290a5128b86d7c39718460cac1ccc5e5368f5ee2b4"

    const val OPERATION_DOCUMENT: String =
        "query IssuerIdInfo(\$ids: [Int!]!) { issuerIdInfo(ids: \$ids) { ratingsHistory { date changes { parameter value } } } }"

    const val OPERATION_NAME: String = "IssuerIdInfo"
  }
}
