package app.bonds

import com.apollographql.apollo3.api.Query

/**
 * Data of IssuerIdInfo: one entry per requested issuer id, each entry and the list itself nullable.
 */
data class IssuerIdInfo(
    val issuerIdInfo: List<RatingsHistory?>?
) : Query.Data
