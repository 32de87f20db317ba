/*
 * Market list row holding CardBondInfo; its id is recomputed by itemTypeName on each read.
 */
package app.bonds.detail

import app.bond.card.itemTypeName
import app.ixmerex.CardBondInfo

data class BondMarketItem(
    val bondInfo: CardBondInfo
) : ChartItem {
    override val id: String
        get() = itemTypeName(this)
}
