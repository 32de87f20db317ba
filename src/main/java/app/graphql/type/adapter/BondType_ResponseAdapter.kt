/*
 * Maps BondType to and from its raw JSON string.
 */
package app.graphql.type.adapter

import app.graphql.type.BondType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Reads and writes BondType as its raw string. */
public object BondType_ResponseAdapter : Adapter<BondType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BondType {
    // The value must be a JSON string; a JSON null fails at the !! check.
    val rawValue = reader.nextString()!!
    // Only "effective" matches a listed value; any other string gives UNKNOWN__.
    return BondType.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: BondType) {
    // UNKNOWN__ goes out as "UNKNOWN__", not as the string that was read.
    writer.value(value.rawValue)
  }
}
