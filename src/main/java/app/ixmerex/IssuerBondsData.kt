/*
 * Bonds with their live quote calculators, their availability, and an issuer rating history that
 * may be null.
 */
package app.ixmerex

import bond.model.Bond
import bond.model.BondAvailabilityCollection
import bond.model.QuoteCalculator
import bond.model.RatingHistory

data class IssuerBondsData(
    val bonds: List<Bond>,
    val liveQuotes: List<QuoteCalculator>,
    val issuerRatingHistory: RatingHistory?,
    val availability: BondAvailabilityCollection
)
