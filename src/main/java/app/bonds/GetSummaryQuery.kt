package app.bonds

import app.graphql.adapter.SummaryQueryAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The GetSummary query (kind 0). The typeface factory and measurement flag roles (other kinds) that
 * were merged into this class are kept apart in GetSummaryQueryLibraryMembers.kt.
 */
class GetSummaryQuery(@JvmField val kind: Int) : Query<SummaryWrapper> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<SummaryWrapper> = SummaryQueryAdapter.obj()

  /**
   * For kind 0, equality depends only on the class, as the query has no variables.
   */
  override fun equals(other: Any?): Boolean = when (kind) {
    0 -> other != null && other::class == GetSummaryQuery::class
    else -> super.equals(other)
  }

  /**
   * Matches equals: every kind-0 instance hashes to the class hash.
   */
  override fun hashCode(): Int = when (kind) {
    0 -> GetSummaryQuery::class.hashCode()
    else -> super.hashCode()
  }

  /**
   * GetSummary declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

  /**
   * Root field for Apollo's normalized cache; no schema types were generated, so it carries no
   * compiled selections.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  companion object {
    @JvmField
    var instance: GetSummaryQuery? = null

    const val OPERATION_ID: String =
        "9ea8fc24d09bd8f686e92c50cf496363d573b80b408f59e78d7b9e26e6a253b2"

    const val OPERATION_DOCUMENT: String =
        "query GetSummary { summary { bonds { today counter } } }"

    const val OPERATION_NAME: String = "GetSummary"
  }
}
