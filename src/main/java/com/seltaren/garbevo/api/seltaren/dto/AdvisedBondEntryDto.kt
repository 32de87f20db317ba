package com.seltaren.garbevo.api.seltaren.dto

import K5.i_2

/**
 * Only isin is non-null; AdvisedBondDto leaves every other field null when its column is absent or
 * holds another type.
 */
data class AdvisedBondEntryDto(
    val isin: String,
    @i_2(name = "national_rating") val nationalRating: String?,
    val price: Double?,
    val quantity: Int?,
    @i_2(name = "accrued_coupon") val accruedCoupon: Double?,
    val `yield`: Double?,
    val yieldSimple: Double?,
    val yieldCurrent: Double?,
    val duration: Double?,
    @i_2(name = "duration_modified") val durationModified: Double?,
    @i_2(name = "duration_effective") val durationEffective: Double?,
    @i_2(name = "premium_effective") val premiumEffective: Double?,
    @i_2(name = "premium_effective_monthly") val premiumEffectiveMonthly: Double?,
    val spread: Double?,
    @i_2(name = "broker_fee") val brokerFee: Double?,
    @i_2(name = "exchange_fee") val exchangeFee: Double?,
    @i_2(name = "yield_calc_date") val yieldCalcDate: String?,
    @i_2(name = "offer_type") val offerType: String?
) {
}
