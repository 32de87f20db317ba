package app.bond.daily

/**
 * One schedule entry of a listing (app.bond.CouponAdapter): the date as the API writes it, the
 * redemption amount and the coupon number.
 */
data class Coupon(
    val date: String,
    val redemptionAmount: Double?,
    val couponNumber: Int?,
)
