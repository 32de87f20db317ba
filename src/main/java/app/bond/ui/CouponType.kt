package app.bond.ui

import app.search.DateRange

/**
 * Filter change whose value is a DateRange.
 */
data class CouponType(
    override val value: DateRange,
) : FilterChange
