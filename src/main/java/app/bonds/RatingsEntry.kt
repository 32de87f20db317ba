package app.bonds

/**
 * The rating parameters that changed on one date.
 */
data class RatingsEntry(
    val date: String,
    val changes: List<ParamChange>
)
