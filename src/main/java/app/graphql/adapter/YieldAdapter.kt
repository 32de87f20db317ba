package app.graphql.adapter

import app.adapter.Adapters
import app.adapter.ResponseAdapter
import app.adapter.ScalarAdapters
import app.bond.ui2.ArrayUtils
import app.bonds.BondType
import app.bonds.RatingAgency
import app.bonds.YieldCalcType
import app.bonds.YieldInfo
import com.google.android.gms.internal.measurement.w1_2
import net.connection.JsonReader
import net.connection.JsonWriter

/**
 * Maps YieldInfo. type and spread are optional; date, yieldCalcDate, yieldType, yield and duration
 * are required.
 */
object YieldAdapter : ResponseAdapter<YieldInfo> {
  val FIELD_NAMES = ArrayUtils.asList("type",
      "date",
      "yieldCalcDate",
      "yieldType",
      "yield",
      "duration",
      "spread")

  override fun write(writer: JsonWriter, customScalarAdapters: ScalarAdapters, value: YieldInfo) {
    writer.name("type")
    Adapters.nullable(RatingAgency.BOND_TYPE_ADAPTER).write(writer, customScalarAdapters, value.type)
    writer.name("date")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.date)
    writer.name("yieldCalcDate")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.yieldCalcDate)
    writer.name("yieldType")
    // Written as its raw string, not through an adapter. A value read as UNKNOWN__ is written back
    // as UNKNOWN__'s own rawValue, not as the string that arrived.
    writer.value(value.yieldType.rawValue)
    // The JSON key is "yield" while the property is yieldValue. The missing-field name passed
    // below uses the JSON key.
    writer.name("yield")
    Adapters.doubleAdapter.write(writer, customScalarAdapters, value.yieldValue)
    writer.name("duration")
    Adapters.doubleAdapter.write(writer, customScalarAdapters, value.duration)
    writer.name("spread")
    Adapters.nullableDoubleAdapter.write(writer, customScalarAdapters, value.spread)
  }

  override fun read(reader: JsonReader, customScalarAdapters: ScalarAdapters): YieldInfo {
    var type: BondType? = null
    var date: String? = null
    var yieldCalcDate: String? = null
    var yieldType: YieldCalcType? = null
    var yieldValue: Double? = null
    var duration: Double? = null
    var spread: Double? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> type = Adapters.nullable(RatingAgency.BOND_TYPE_ADAPTER).read(reader, customScalarAdapters)
        1 -> date = Adapters.stringAdapter.read(reader, customScalarAdapters)
        2 -> yieldCalcDate = Adapters.stringAdapter.read(reader, customScalarAdapters)
        3 -> {
          // If nextString returns null, !! throws NullPointerException here.
          val temp = reader.nextString()!!
          // Raw values without a matching entry map to UNKNOWN__
          yieldType =
              YieldCalcType.entries.find { it.rawValue == temp }
          // After this branch yieldType is never null, so its fallback below applies only when the
          // key is absent.
          if (yieldType == null) {
            yieldType = YieldCalcType.UNKNOWN__
          }
        }
        4 -> yieldValue = Adapters.doubleAdapter.read(reader, customScalarAdapters)
        5 -> duration = Adapters.doubleAdapter.read(reader, customScalarAdapters)
        6 -> spread = Adapters.nullableDoubleAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    return YieldInfo(
        type,
        date ?: w1_2.e0(reader, "date"),
        yieldCalcDate ?: w1_2.e0(reader, "yieldCalcDate"),
        yieldType ?: w1_2.e0(reader, "yieldType"),
        yieldValue ?: w1_2.e0(reader, "yield"),
        duration ?: w1_2.e0(reader, "duration"),
        spread
    )
  }
}
