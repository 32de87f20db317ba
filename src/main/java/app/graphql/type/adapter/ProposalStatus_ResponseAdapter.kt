/*
 * Maps ProposalStatus to and from its raw JSON string.
 */
package app.graphql.type.adapter

import app.graphql.type.ProposalStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Reads and writes ProposalStatus as its raw string. */
public object ProposalStatus_ResponseAdapter : Adapter<ProposalStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProposalStatus {
    // The value must be a JSON string; a JSON null fails at the !! check.
    val rawValue = reader.nextString()!!
    // Only "scheduled" and "executed" match; any other string becomes UNKNOWN__.
    return ProposalStatus.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProposalStatus) {
    // UNKNOWN__ is written as "UNKNOWN__", not as the string that was read.
    writer.value(value.rawValue)
  }
}
