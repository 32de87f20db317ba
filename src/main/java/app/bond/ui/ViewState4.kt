/*
 * Holds bonds, lists and amounts for display; listSummary is built once from three of them when
 * constructed.
 */
package app.bond.ui

import app.ui.card.Resolver
import bond.model.BondInListAmountCollection
import bond.model.BondList

data class ViewState(
    val bonds: List<Any>,
    val lists: List<Any>,
    val activeList: BondList,
    val amountsInLists: BondInListAmountCollection,
    val hasHiddenBonds: Boolean,
) {

    val listSummary = Resolver(lists, activeList, amountsInLists)
}
