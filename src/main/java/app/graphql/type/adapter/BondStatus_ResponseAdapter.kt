/*
 * Maps BondStatus to and from its raw JSON string.
 */
package app.graphql.type.adapter

import app.graphql.type.BondStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Reads and writes BondStatus as its raw string. */
public object BondStatus_ResponseAdapter : Adapter<BondStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BondStatus {
    // The value must be a JSON string; a JSON null fails at the !! check.
    val rawValue = reader.nextString()!!
    // A string outside knownValues reads as UNKNOWN__.
    return BondStatus.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: BondStatus) {
    // UNKNOWN__ is written as "UNKNOWN__", not as the string that was read.
    writer.value(value.rawValue)
  }
}
