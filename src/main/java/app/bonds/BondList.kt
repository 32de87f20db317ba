package app.bonds

import com.apollographql.apollo3.api.Query

/**
 * Data of GetBonds: the bonds field, one Bond per element.
 */
data class BondList(
    val bonds: List<Bond>
) : Query.Data
