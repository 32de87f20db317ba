package app.bond.daily

/**
 * A listing's schedule (app.bond.ScheduleAdapter): its id and the coupon dates, read from the
 * "schedule" key.
 */
data class Schedule(
    val id: String,
    val coupons: List<Coupon>?,
)
