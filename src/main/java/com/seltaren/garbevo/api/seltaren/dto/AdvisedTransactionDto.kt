/*
 * Describes one transaction with nullable fields: date and type as plain strings, fees, price and
 * an Int quantity, plus coupon, yield, duration, spread and premium figures.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class AdvisedTransactionDto(
    val accruedCoupon: Double?,
    val brokerFee: Double?,
    val date: String?,
    val exchangeFee: Double?,
    val price: Double?,
    val quantity: Int?,
    val type: String?,
    val yield: Double?,
    val duration: Double?,
    val modifiedDuration: Double?,
    val effectiveDuration: Double?,
    val spread: Double?,
    val premiumEffective: Double?,
)
