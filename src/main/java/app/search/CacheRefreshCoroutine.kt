/*
 * Removes the given bond list from the view model's list store.
 */
package app.search

import bond.model.BondList

internal suspend fun SearchViewModel.refreshCache(list: BondList) {
    bondListStore.removeList(list)
}
