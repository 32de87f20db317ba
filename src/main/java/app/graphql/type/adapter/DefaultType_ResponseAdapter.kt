/*
 * Maps DefaultType to and from its raw JSON string.
 */
package app.graphql.type.adapter

import app.graphql.type.DefaultType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Reads and writes DefaultType as its raw string. */
public object DefaultType_ResponseAdapter : Adapter<DefaultType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DefaultType {
    // The value must be a JSON string; a JSON null fails at the !! check.
    val rawValue = reader.nextString()!!
    // Any string other than "coupon" reads as UNKNOWN__.
    return DefaultType.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: DefaultType) {
    // UNKNOWN__ is written as "UNKNOWN__", not as the string that was read.
    writer.value(value.rawValue)
  }
}
