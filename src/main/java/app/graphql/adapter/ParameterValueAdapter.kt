package app.graphql.adapter

import app.adapter.Adapters
import app.adapter.ResponseAdapter
import app.adapter.ScalarAdapters
import app.bonds.ParamChangeRecord
import app.enums.Parameter
import app.json.JsonReader
import app.json.JsonWriter
import com.google.android.gms.internal.measurement.w1_2

/**
 * This has the same shape as ScalarParameterAdapter but resolves against Parameter. Parameter and
 * value are both required.
 */
internal object ParameterValueAdapter : ResponseAdapter<ParamChangeRecord> {
  override fun read(reader: JsonReader, customScalarAdapters: ScalarAdapters): ParamChangeRecord {
    var parameter: Parameter? = null
    var value: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          // A JSON null throws at the !! here.
          val rawValue = reader.nextString()!!
          // This is a linear search over allValues. Unmatched strings map to UNKNOWN__, so the
          // original text is not kept.
          parameter = Parameter.allValues.find { it.rawValue == rawValue } ?: Parameter.UNKNOWN__
        }
        1 -> value = Adapters.StringAdapter.read(reader, customScalarAdapters) as String
        else -> return ParamChangeRecord(parameter ?: w1_2.e0(reader, "parameter"), value ?: w1_2.e0(reader, "value"))
      }
    }
  }

  override fun write(writer: JsonWriter, customScalarAdapters: ScalarAdapters, value: ParamChangeRecord) {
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
