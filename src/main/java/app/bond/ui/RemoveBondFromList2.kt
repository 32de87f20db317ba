package app.bond.ui

import bond.model.BondList

/**
 * List action naming both the list and the bond to remove from it.
 */
data class RemoveBondFromList2(val list: BondList, val bondInfo: ListBondInfo): ListAction
