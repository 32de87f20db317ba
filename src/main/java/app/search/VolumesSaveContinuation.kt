package app.search

import bond.model.BondList
import bond.model.BondListCollection

class VolumesSaveContinuation(
    private val viewModel: SearchViewModel,
    private val volumes: ArrayList<BondList>,
) {
    suspend operator fun invoke() {
        // ArrayList(volumes) copies volumes, so later changes to the ArrayList don't alter the saved
        // collection.
        viewModel.bondListStore.saveBondLists(BondListCollection(ArrayList(volumes)))
    }
}
