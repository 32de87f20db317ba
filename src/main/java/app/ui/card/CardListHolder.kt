/*
 * Wraps one bond list; its text form is labelled CardState.
 */
package app.ui.card

import bond.model.BondList

data class CardListHolder(val list: BondList) {
    override fun toString(): String = "CardState(list=$list)"
}
