package app.graphql.adapter

import app.bonds.ParamChangeLegacy
import app.graphql.type.LegacyParameter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Reads a parameter/value pair into ParamChangeLegacy. Both fields are required, and a missing one
 * is passed to missingField with its field name.
 */
internal object ScalarParameterAdapter : Adapter<ParamChangeLegacy> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParamChangeLegacy {
    var parameter: LegacyParameter? = null
    var value: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          // A JSON null here throws at the !! before any lookup is tried.
          val rawValue = reader.nextString()!!
          // A raw value that no LegacyParameter entry matches becomes UNKNOWN__ instead of
          // failing. Writing it back then emits UNKNOWN__'s rawValue, not the string that was
          // read.
          parameter = LegacyParameter.allValues.find { it.rawValue == rawValue } ?: LegacyParameter.UNKNOWN__
        }
        1 -> value = StringAdapter.fromJson(reader, customScalarAdapters) as String
        else -> return ParamChangeLegacy(parameter ?: missingField(reader, "parameter"), value ?: missingField(reader, "value"))
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParamChangeLegacy) {
    writer.name("parameter")
    writer.value(value.parameter.rawValue)
    writer.name("value")
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }

  val RESPONSE_NAMES = listOf(
      "parameter",
      "value",
  )
}
