/*
 * A ListEvent carrying one bond list, compared by value.
 */
package app.ui.card

import bond.model.BondList

data class DeleteList(val list: BondList) : ListEvent
