package app.bond.ui

import bond.model.BondList

/**
 * List action naming both the list and the bond to remove from it. As a data class, two instances
 * are equal when their list and bondInfo values are equal.
 */
data class RemoveBondFromList(
    val list: BondList,
    val bondInfo: ListBondInfo
) : ListAction
