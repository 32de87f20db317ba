/*
 * Coupon list row pairing bond data with a FormulaViewState; its id is computed by itemTypeName.
 */
package app.bonds.detail

import app.bond.card.itemTypeName
import app.bond.chart.FormulaViewState
import app.ixmerex.CardBondInfo

data class BondCouponItem(
    val bondInfo: CardBondInfo,
    val viewState: FormulaViewState
) : ChartItem {
    override val id: String
        get() = itemTypeName(this)
}
