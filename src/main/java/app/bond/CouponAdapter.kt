/*
 * Converts a coupon between Apollo JSON and the Coupon model. fromJson walks the object's keys
 * through selectName against RESPONSE_NAMES, fills three local slots, then builds Coupon. toJson
 * writes the same three keys in a fixed order. Only date is required; redemption amount and coupon
 * number may be absent or null.
 */
package app.bond

import app.bond.daily.Coupon
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CouponAdapter : Adapter<Coupon> {
  /**
   * Example: {"date":"x","coupon_number":3} selects index 0, then index 2, then the loop ends,
   * giving Coupon(date = "x", redemptionAmount = null, couponNumber = 3).
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Coupon {
    var _date: String? = null
    var _redemption_amount: Double? = null
    var _couponNumber: Int? = null
    loop@while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _date = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _redemption_amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        2 -> _couponNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing date fails here through missingField instead of yielding a Coupon.
    return Coupon(
      date = _date ?: missingField(reader, "date"),
      redemptionAmount = _redemption_amount,
      couponNumber = _couponNumber
    )
  }

  /**
   * Writes only names and values, never the start or end of an object, so the caller or the obj()
   * wrapper must open the object first.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Coupon
  ) {
    writer.name("date")
    StringAdapter.toJson(writer, customScalarAdapters, value.date)
    writer.name("redemption_amount")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.redemptionAmount)
    writer.name("coupon_number")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.couponNumber)
  }

  /**
   * Positions in this list are the branch numbers in fromJson, so the two must change together.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    "date",
    "redemption_amount",
    "coupon_number",
  )
}
