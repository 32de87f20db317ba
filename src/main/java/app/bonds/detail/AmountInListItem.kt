/*
 * List row holding one bond's CardBondInfo; its id is computed by itemTypeName on every read.
 */
package app.bonds.detail

import app.bond.card.itemTypeName
import app.ixmerex.CardBondInfo

data class AmountInListItem(
    val bondInfo: CardBondInfo
) : ChartItem {
    override val id: String
        get() = itemTypeName(this)
}
