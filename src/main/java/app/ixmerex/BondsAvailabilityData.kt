/*
 * Bonds together with their availability collection, tagged with a date string.
 */
package app.ixmerex

import bond.model.Bond
import bond.model.BondAvailabilityCollection

data class BondsAvailabilityData(
    val date: String,
    val bonds: List<Bond>,
    val availability: BondAvailabilityCollection
)
