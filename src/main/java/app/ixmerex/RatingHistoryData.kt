/*
 * Wraps an optional issuer rating history.
 */
package app.ixmerex

import bond.model.RatingHistory

data class RatingHistoryData(
    val issuerRatingHistory: RatingHistory?
)
