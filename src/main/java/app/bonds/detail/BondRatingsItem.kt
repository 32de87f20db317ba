/*
 * Ratings list row pairing bond data with a RatingsViewState; its id is computed by itemTypeName.
 */
package app.bonds.detail

import app.bond.card.itemTypeName
import app.bond.chart.RatingsViewState
import app.ixmerex.CardBondInfo

data class BondRatingsItem(
    val bondInfo: CardBondInfo,
    val viewState: RatingsViewState
) : ChartItem {
    override val id: String
        get() = itemTypeName(this)
}
