package app.graphql.type.adapter

import app.graphql.type.ChangeParameter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Reads and writes ChangeParameter as its raw string. */
public object ChangeParameter_ResponseAdapter : Adapter<ChangeParameter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeParameter {
    val rawValue = reader.nextString()!!
    return ChangeParameter.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ChangeParameter) {
    writer.value(value.rawValue)
  }
}
