/*
 * A CardListEvent, not a CardEvent, carrying one bond list.
 */
package app.ui.card

import bond.model.BondList

data class HideCard(val list: BondList) : CardListEvent
