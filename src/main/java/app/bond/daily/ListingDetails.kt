package app.bond.daily

/**
 * One listing of ListingsQuery (app.bond.ListingDetailsAdapter): the bond's daily record, its
 * redemption schedule and its organizers; each may be absent.
 */
data class ListingDetails(
    val daily: DailyBond?,
    val schedule: Schedule?,
    val organizers: List<Organizer>?,
)
