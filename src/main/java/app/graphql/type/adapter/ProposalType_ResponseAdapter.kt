/*
 * Maps ProposalType to and from its raw JSON string.
 */
package app.graphql.type.adapter

import app.graphql.type.ProposalType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Reads and writes ProposalType as its raw string. */
public object ProposalType_ResponseAdapter : Adapter<ProposalType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProposalType {
    // The value must be a JSON string; a JSON null fails at the !! check.
    val rawValue = reader.nextString()!!
    // Only "put" and "call" match; any other string becomes UNKNOWN__.
    return ProposalType.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProposalType) {
    // UNKNOWN__ is written as "UNKNOWN__", not as the string that was read.
    writer.value(value.rawValue)
  }
}
