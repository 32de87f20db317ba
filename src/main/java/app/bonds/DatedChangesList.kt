package app.bonds

/**
 * One element of a guarantor's ratingsHistory in GetBonds: the parameters that changed on a date.
 */
data class DatedChangesList(
    val date: String,
    val changes: List<ParamChangeRecord>
)
