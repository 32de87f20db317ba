/*
 * Holds a schedule under a string id, with every entry field nullable.
 */
package com.seltaren.garbevo.api.seltaren.dto

import com.squareup.moshi.Json

data class BondListingScheduleDto(
    val id: String,
    val schedule: List<ScheduleDto>
) {
    /**
     * The coupon_number and redemption_amount JSON keys map onto camel-case properties.
     */
    data class ScheduleDto(
        val date: String?,
        @Json(name = "coupon_number")
        val couponNumber: Int?,
        @Json(name = "redemption_amount")
        val redemptionAmount: Double?
    )
}
