package app.bond.ui


/**
 * Filter change whose value is the adviser's coupon type.
 */
data class CouponType(
    val value: app.search.CouponType,
) : FilterChange
