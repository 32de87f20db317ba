package app.bonds

/**
 * One issuerIdInfo element of IssuerIdInfo: the issuer's rating changes by date, or null.
 */
data class RatingsHistory(
    val ratingsHistory: List<RatingsEntry>?
)
