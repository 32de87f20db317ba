/*
 * Holds an optional bond for a new list and whether it shows.
 */
package app.search

import bond.model.Bond

data class NewBondListState(
    val bond: Bond?,
    val isShow: Boolean
)
