/*
 * Holds the bond lists to manage and whether that view shows.
 */
package app.search

import bond.model.BondList

data class ManageBondListsState(
    val lists: List<BondList>?,
    val isShow: Boolean,
)
