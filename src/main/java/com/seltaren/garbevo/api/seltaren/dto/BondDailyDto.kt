/*
 * Holds one day's market record for a bond: the date is required, while every price, yield,
 * duration, coupon, offer and turnover field is nullable and may be absent.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class BondDailyDto(
    val date: String,
    val coupon: Double?,
    val yield: Double?,
    val price: Double?,
    val duration: Double?,
    val usedOfferDate: String?,
    val usedOfferType: String?,
    val accruedCoupon: Double?,
    val bmkCurveName: String?,
    val spreadToBMK: Double?,
    val principal: Double?,
    val accruedCouponAmountEod: Double?,
    val modifiedDuration: Double?,
    val effectiveDuration: Double?,
    val yieldCalcDate: String?,
    val turnoverLcy: Double?,
    val premiumEffectiveMonthly: Double?,
)
