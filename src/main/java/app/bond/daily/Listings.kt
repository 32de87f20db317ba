package app.bond.daily

import com.apollographql.apollo3.api.Query

/**
 * Data of ListingsQuery (read and written by app.bond.ListingsAdapter): the new-issue listings,
 * null when the response has no listings field.
 */
data class Listings(
    val listings: List<ListingDetails>?,
) : Query.Data
