/*
 * A bond list collection with an active list that may be null.
 */
package app.ixmerex

import bond.model.BondList
import bond.model.BondListCollection

data class ListsData(
    val lists: BondListCollection,
    val activeList: BondList?
)
