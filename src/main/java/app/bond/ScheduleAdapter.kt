/*
 * Converts a schedule between JSON and Schedule, which holds a required id string and an optional
 * coupon list. The JSON key for that list is schedule, and each element is parsed by
 * CouponAdapter.
 */
package app.bond

import app.bond.daily.Schedule
import app.bond.daily.Coupon
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ScheduleAdapter : Adapter<Schedule> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Schedule {
    var _id: String? = null
    var _coupons: List<Coupon>? = null
    loop@while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        // Index 1 is the key schedule, and its array is stored as the coupons property.
        1 -> _coupons = CouponAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing id ends parsing through missingField, while coupons may stay null.
    return Schedule(
      id = _id ?: missingField(reader, "id"),
      coupons = _coupons
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Schedule
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // This must be the same schedule key that fromJson reads, or a written schedule would lose its
    // coupons when read back.
    writer.name("schedule")
    CouponAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.coupons)
  }

  val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "schedule",
  )
}
