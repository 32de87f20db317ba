/*
 * Maps DefaultReason to and from its raw JSON string.
 */
package app.graphql.type.adapter

import app.graphql.type.DefaultReason
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Reads and writes DefaultReason as its raw string. */
public object DefaultReason_ResponseAdapter : Adapter<DefaultReason> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DefaultReason {
    // The value must be a JSON string; a JSON null fails at the !! check.
    val rawValue = reader.nextString()!!
    // Any string other than "payment_delay" reads as UNKNOWN__.
    return DefaultReason.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: DefaultReason) {
    // UNKNOWN__ is written as "UNKNOWN__", not as the string that was read.
    writer.value(value.rawValue)
  }
}
