/*
 * Holds one chart point: an optional date with an optional effective yield and an optional price.
 */
package bond.model

import kotlinx.datetime.LocalDate

data class BondChart(
    val date: LocalDate?,
    val yieldEffective: Double?,
    val price: Double?
)
