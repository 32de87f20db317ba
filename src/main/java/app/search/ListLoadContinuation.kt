/*
 * Saves a bond list through the view model's store, cast to BondListsRepository; any other store
 * type makes the cast throw.
 */
package app.search

import app.api.BondListsRepository
import bond.model.BondList

internal suspend fun listLoadContinuation(
    viewModel: SearchViewModel,
    list: BondList,
) {
    (viewModel.bondListStore as BondListsRepository).saveBondList(list)
}
