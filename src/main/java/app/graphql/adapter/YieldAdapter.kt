/*
 * Converts YieldInfo to and from JSON. type and spread may be null, while date, yieldCalcDate,
 * yieldType, yield and duration must be present on read, or missingField is called. yieldType is
 * not delegated to an adapter: it is written as its rawValue string and read back by matching
 * rawValue against every YieldCalcType entry.
 */
package app.graphql.adapter

import app.graphql.type.BondType
import app.graphql.type.adapter.BondType_ResponseAdapter
import app.graphql.type.YieldCalcType
import app.bonds.YieldInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable

object YieldAdapter : Adapter<YieldInfo> {
  /**
   * Index 4 is the JSON key yield, which is read into yieldValue. Positions in this list are the
   * branch numbers in fromJson.
   */
  val FIELD_NAMES = listOf("type",
      "date",
      "yieldCalcDate",
      "yieldType",
      "yield",
      "duration",
      "spread")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: YieldInfo) {
    writer.name("type")
    BondType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
    writer.name("date")
    StringAdapter.toJson(writer, customScalarAdapters, value.date)
    writer.name("yieldCalcDate")
    StringAdapter.toJson(writer, customScalarAdapters, value.yieldCalcDate)
    writer.name("yieldType")
    // Written as the plain rawValue string, the same text the read branch compares against, so a
    // known entry round-trips to itself.
    writer.value(value.yieldType.rawValue)
    // The JSON key and the property are both "yield" (a local in fromJson is yieldValue). The missing-field name passed
    // below uses the JSON key.
    writer.name("yield")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.`yield`)
    writer.name("duration")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
    writer.name("spread")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.spread)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): YieldInfo {
    var type: BondType? = null
    var date: String? = null
    var yieldCalcDate: String? = null
    var yieldType: YieldCalcType? = null
    var yieldValue: Double? = null
    var duration: Double? = null
    var spread: Double? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> type = BondType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        1 -> date = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> yieldCalcDate = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> {
          val temp = reader.nextString()!!
          // Raw values without a matching entry map to UNKNOWN__
          yieldType =
              YieldCalcType.entries.find { it.rawValue == temp }
          // After this fallback, yieldType is never null once its key is read, so missingField for
          // yieldType only fires when the key is absent.
          if (yieldType == null) {
            yieldType = YieldCalcType.UNKNOWN__
          }
        }
        // yield and duration use the non-nullable DoubleAdapter, unlike spread, which uses
        // NullableDoubleAdapter and may stay null.
        4 -> yieldValue = DoubleAdapter.fromJson(reader, customScalarAdapters)
        5 -> duration = DoubleAdapter.fromJson(reader, customScalarAdapters)
        6 -> spread = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // type and spread pass through unchecked. Each of the other five arguments falls back to
    // missingField, named by its JSON key, when that key never appeared.
    return YieldInfo(
        type,
        date ?: missingField(reader, "date"),
        yieldCalcDate ?: missingField(reader, "yieldCalcDate"),
        yieldType ?: missingField(reader, "yieldType"),
        yieldValue ?: missingField(reader, "yield"),
        duration ?: missingField(reader, "duration"),
        spread
    )
  }
}
