/*
 * Maps UsedOfferType to and from its raw JSON string.
 */
package app.graphql.type.adapter

import app.graphql.type.UsedOfferType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Reads and writes UsedOfferType as its raw string. */
public object UsedOfferType_ResponseAdapter : Adapter<UsedOfferType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsedOfferType {
    // The value must be a JSON string; a JSON null fails at the !! check.
    val rawValue = reader.nextString()!!
    // Only "put" and "call" match; any other string becomes UNKNOWN__.
    return UsedOfferType.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UsedOfferType) {
    // UNKNOWN__ is written as "UNKNOWN__", not as the string that was read.
    writer.value(value.rawValue)
  }
}
