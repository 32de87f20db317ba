package app.graphql.adapter

import app.adapter.Adapters
import app.adapter.ResponseAdapter
import app.adapter.ScalarAdapters
import app.bond.ui2.ArrayUtils
import app.bonds.ScheduleEntry
import com.google.android.gms.internal.measurement.w1_2
import net.connection.JsonReader
import net.connection.JsonWriter

/**
 * One ScheduleEntry row. date and couponNumber are required, while couponRate, couponAmount and
 * redemptionAmount may be null.
 */
object CouponAdapter : ResponseAdapter<ScheduleEntry> {
  val FIELD_NAMES = ArrayUtils.asList("date",
      "couponNumber",
      "couponRate",
      "couponAmount",
      "redemptionAmount")

  /**
   * Writes all five fields, including the nullable amounts even when they are null. The enclosing
   * object is opened by the caller.
   */
  override fun write(writer: JsonWriter, customScalarAdapters: ScalarAdapters, value: ScheduleEntry) {
    writer.name("date")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.date)
    writer.name("couponNumber")
    Adapters.intAdapter.write(writer, customScalarAdapters, value.couponNumber)
    writer.name("couponRate")
    Adapters.nullableDoubleAdapter.write(writer, customScalarAdapters, value.couponRate)
    writer.name("couponAmount")
    Adapters.nullableDoubleAdapter.write(writer, customScalarAdapters, value.couponAmount)
    writer.name("redemptionAmount")
    Adapters.nullableDoubleAdapter.write(writer, customScalarAdapters, value.redemptionAmount)
  }

  /**
   * Keys may come in any order, and an absent optional amount stays null.
   */
  override fun read(reader: JsonReader, customScalarAdapters: ScalarAdapters): ScheduleEntry {
    var date: String? = null
    var couponNumber: Int? = null
    var couponRate: Double? = null
    var couponAmount: Double? = null
    var redemptionAmount: Double? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> date = Adapters.stringAdapter.read(reader, customScalarAdapters)
        1 -> couponNumber = Adapters.intAdapter.read(reader, customScalarAdapters)
        2 -> couponRate = Adapters.nullableDoubleAdapter.read(reader, customScalarAdapters)
        3 -> couponAmount = Adapters.nullableDoubleAdapter.read(reader, customScalarAdapters)
        4 -> redemptionAmount = Adapters.nullableDoubleAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only date and couponNumber fall back to w1_2.e0, and only when their key never appeared. The
    // three amounts pass through as read, null included.
    return ScheduleEntry(
        date ?: w1_2.e0(reader, "date"),
        couponNumber ?: w1_2.e0(reader, "couponNumber"),
        couponRate,
        couponAmount,
        redemptionAmount)
  }
}
