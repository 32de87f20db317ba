/*
 * Maps Outlook to and from its raw JSON string.
 */
package app.graphql.type.adapter

import app.graphql.type.Outlook
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Reads and writes Outlook as its raw string. */
public object Outlook_ResponseAdapter : Adapter<Outlook> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Outlook {
    // The value must be a JSON string; a JSON null fails at the !! check.
    val rawValue = reader.nextString()!!
    // Only stable, positive and negative match; other strings give UNKNOWN__.
    return Outlook.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Outlook) {
    // UNKNOWN__ goes out as "UNKNOWN__", not as the string that was read.
    writer.value(value.rawValue)
  }
}
