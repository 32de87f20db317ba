package app.bonds

/**
 * One element of a bond's ratingsHistory in GetBonds: the parameters that changed on a date.
 */
data class DatedChanges(
    val date: String,
    val changes: List<ParamChangeLegacy>
)
