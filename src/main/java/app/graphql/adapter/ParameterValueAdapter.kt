package app.graphql.adapter

import app.bonds.ParamChangeRecord
import app.graphql.type.ChangeParameter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * This has the same shape as ScalarParameterAdapter but resolves against ChangeParameter. Parameter and
 * value are both required.
 */
internal object ParameterValueAdapter : Adapter<ParamChangeRecord> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParamChangeRecord {
    var parameter: ChangeParameter? = null
    var value: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          // A JSON null throws at the !! here.
          val rawValue = reader.nextString()!!
          // This is a linear search over allValues. Unmatched strings map to UNKNOWN__, so the
          // original text is not kept.
          parameter = ChangeParameter.allValues.find { it.rawValue == rawValue } ?: ChangeParameter.UNKNOWN__
        }
        1 -> value = StringAdapter.fromJson(reader, customScalarAdapters) as String
        else -> return ParamChangeRecord(parameter ?: missingField(reader, "parameter"), value ?: missingField(reader, "value"))
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParamChangeRecord) {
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
