/*
 * Holds one bond's figures; Moshi @Json names map snake_case JSON keys onto the properties, and
 * isin is the only non-null field.
 */
package com.seltaren.garbevo.api.seltaren.dto

import com.squareup.moshi.Json

data class AdvisedBondEntryDto(
    val isin: String,
    @Json(name = "national_rating") val nationalRating: String?,
    val price: Double?,
    val quantity: Int?,
    @Json(name = "accrued_coupon") val accruedCoupon: Double?,
    val `yield`: Double?,
    val yieldSimple: Double?,
    val yieldCurrent: Double?,
    val duration: Double?,
    @Json(name = "duration_modified") val durationModified: Double?,
    @Json(name = "duration_effective") val durationEffective: Double?,
    @Json(name = "premium_effective") val premiumEffective: Double?,
    @Json(name = "premium_effective_monthly") val premiumEffectiveMonthly: Double?,
    val spread: Double?,
    @Json(name = "broker_fee") val brokerFee: Double?,
    @Json(name = "exchange_fee") val exchangeFee: Double?,
    @Json(name = "yield_calc_date") val yieldCalcDate: String?,
    @Json(name = "offer_type") val offerType: String?
) {
}
