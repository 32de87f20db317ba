/*
 * Groups advised bonds, a date string and market quotes, which are also AdvisedBond items.
 */
package app.search

import bond.model.AdvisedBond

data class ListData(
    val bonds: List<AdvisedBond>,
    val date: String,
    val marketQuotes: List<AdvisedBond>,
)
