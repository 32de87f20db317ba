/*
 * A ListEvent carrying one bond list, equal by its contents.
 */
package app.ui.card

import bond.model.BondList

data class SaveList(val list: BondList) : ListEvent
