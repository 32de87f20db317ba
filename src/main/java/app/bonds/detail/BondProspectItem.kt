/*
 * Prospect list row holding CardBondInfo; its id is computed by itemTypeName.
 */
package app.bonds.detail

import app.bond.card.itemTypeName
import app.ixmerex.CardBondInfo

data class BondProspectItem(
    val bondInfo: CardBondInfo
) : ChartItem {
    override val id: String
        get() = itemTypeName(this)
}
