/*
 * Groups untyped lists, one active bond list and per-list amounts.
 */
package app.ui.card

import bond.model.BondList
import bond.model.BondInListAmountCollection

data class Resolver(
    val lists: List<Any?>,
    val activeList: BondList,
    val amountsInLists: BondInListAmountCollection,
)
