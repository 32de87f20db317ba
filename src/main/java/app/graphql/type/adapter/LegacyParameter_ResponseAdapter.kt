package app.graphql.type.adapter

import app.graphql.type.LegacyParameter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Reads and writes LegacyParameter as its raw string. */
public object LegacyParameter_ResponseAdapter : Adapter<LegacyParameter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LegacyParameter {
    val rawValue = reader.nextString()!!
    return LegacyParameter.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LegacyParameter) {
    writer.value(value.rawValue)
  }
}
