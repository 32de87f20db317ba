package app.graphql.adapter

import app.adapter.Adapters
import app.adapter.ResponseAdapter
import app.adapter.ScalarAdapters
import app.bonds.ParamChangeLegacy
import app.enums.ParameterLegacy
import app.json.JsonReader
import app.json.JsonWriter
import com.google.android.gms.internal.measurement.w1_2

/**
 * Reads a parameter/value pair into ParamChangeLegacy. Both fields are required, and a missing one
 * is passed to w1_2.e0 with its field name.
 */
internal object ScalarParameterAdapter : ResponseAdapter<ParamChangeLegacy> {
  override fun read(reader: JsonReader, customScalarAdapters: ScalarAdapters): ParamChangeLegacy {
    var parameter: ParameterLegacy? = null
    var value: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          // A JSON null here throws at the !! before any lookup is tried.
          val rawValue = reader.nextString()!!
          // A raw value that no ParameterLegacy entry matches becomes UNKNOWN__ instead of
          // failing. Writing it back then emits UNKNOWN__'s rawValue, not the string that was
          // read.
          parameter = ParameterLegacy.allValues.find { it.rawValue == rawValue } ?: ParameterLegacy.UNKNOWN__
        }
        1 -> value = Adapters.StringAdapter.read(reader, customScalarAdapters) as String
        else -> return ParamChangeLegacy(parameter ?: w1_2.e0(reader, "parameter"), value ?: w1_2.e0(reader, "value"))
      }
    }
  }

  override fun write(writer: JsonWriter, customScalarAdapters: ScalarAdapters, value: ParamChangeLegacy) {
    writer.name("parameter")
    writer.value(value.parameter.rawValue)
    writer.name("value")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.value)
  }

  val RESPONSE_NAMES = listOf(
      "parameter",
      "value",
  )
}
