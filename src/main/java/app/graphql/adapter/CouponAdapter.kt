/*
 * Converts a ScheduleEntry to and from a JSON object with a date string, a coupon number and three
 * optional amounts. toJson writes the five keys in list order, and fromJson collects them in any
 * order by FIELD_NAMES index before building the entry.
 */
package app.graphql.adapter

import app.bonds.ScheduleEntry
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CouponAdapter : Adapter<ScheduleEntry> {
  /**
   * Positions 0 to 4 are the branch numbers in fromJson, so this list and the when branches must
   * be edited together.
   */
  val FIELD_NAMES = listOf("date",
      "couponNumber",
      "couponRate",
      "couponAmount",
      "redemptionAmount")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduleEntry) {
    writer.name("date")
    StringAdapter.toJson(writer, customScalarAdapters, value.date)
    writer.name("couponNumber")
    IntAdapter.toJson(writer, customScalarAdapters, value.couponNumber)
    writer.name("couponRate")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.couponRate)
    writer.name("couponAmount")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.couponAmount)
    writer.name("redemptionAmount")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.redemptionAmount)
  }

  /**
   * Locals start null so the return step can tell a key that never arrived from one that did. A
   * repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduleEntry {
    var date: String? = null
    var couponNumber: Int? = null
    var couponRate: Double? = null
    var couponAmount: Double? = null
    var redemptionAmount: Double? = null
    while (true) {
      // Keys may arrive in any order: couponAmount then date returns 3 then 0, and each value
      // still lands in its own local.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> date = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> couponNumber = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> couponRate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        3 -> couponAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        4 -> redemptionAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only date and couponNumber fall back to missingField, and only when their key never appeared. The
    // three amounts pass through as read, null included.
    return ScheduleEntry(
        date ?: missingField(reader, "date"),
        couponNumber ?: missingField(reader, "couponNumber"),
        couponRate,
        couponAmount,
        redemptionAmount)
  }
}
