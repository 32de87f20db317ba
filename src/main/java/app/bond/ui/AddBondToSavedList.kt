/*
 * Event that carries a saved list and the bond to add to it.
 */
package app.bond.ui

import bond.model.BondList

data class AddBondToSavedList(
    val list: BondList,
    val bondInfo: ListBondInfo
) : BondSavedAction {
    override fun toString(): String = "AddBondToList(list=$list, bondInfo=$bondInfo)"
}
