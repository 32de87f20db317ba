/*
 * Snapshot of all bond lists, the active one, the portfolio amounts, and the chosen price type and
 * view mode.
 */
package app.ixmerex

import app.bond.ui.PriceType
import app.bond.ui.ViewMode
import bond.model.BondInListAmountCollection
import bond.model.BondList

data class BondListsState(
    val lists: List<BondList>,
    val activeList: BondList,
    val portfolioAmounts: BondInListAmountCollection,
    val priceValueType: PriceType,
    val viewMode: ViewMode
)
