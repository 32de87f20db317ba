/*
 * Same shape as CardListHolder: one bond list, printed as CardState.
 */
package app.ui.card

import bond.model.BondList

data class CardListState(val list: BondList) {
    override fun toString(): String = "CardState(list=$list)"
}
