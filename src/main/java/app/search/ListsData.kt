/*
 * Carries bond lists, an optional active list, list and adviser volumes, and per-list amounts;
 * SearchEventHandler kind 3 keeps the previous active list when activeList is null.
 */
package app.search

import bond.model.BondInListAmountCollection
import bond.model.BondList
import bond.model.BondListCollection
import bond.model.LiveQuoteVolumes

data class ListsData(
    val lists: BondListCollection,
    val activeList: BondList?,
    val listVolumes: LiveQuoteVolumes,
    val adviserVolumes: LiveQuoteVolumes,
    val amountsInLists: BondInListAmountCollection,
)
