/*
 * Saves the given bond list through the view model's bond list store.
 */
package app.ixmerex

import bond.model.BondList

class SaveStoreCoroutine(
    private val viewModel: IxmeRexViewModel,
    private val param: BondList
) {

    suspend fun run() {
        viewModel.bondListStore.saveBondList(param)
    }
}
