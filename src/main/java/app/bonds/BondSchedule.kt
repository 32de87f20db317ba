package app.bonds

/**
 * A bond's schedule selection in GetBonds: offer proposals and coupon/redemption entries.
 */
data class BondSchedule(
    val proposals: List<Proposal>,
    val schedule: List<ScheduleEntry>
)
