/*
 * Holds live quotes and issuer rating history, each wrapped in a BondResult that may be null.
 */
package app.ixmerex

import app.context.BondResult
import bond.model.QuoteCalculator
import bond.model.RatingHistory

data class IssuerBondsDataResult(
    val liveQuotes: BondResult<List<QuoteCalculator>>?,
    val issuerRatingHistory: BondResult<RatingHistory>?
)
