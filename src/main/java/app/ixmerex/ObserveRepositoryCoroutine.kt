package app.ixmerex

import bond.model.BondInListAmountCollection

class ObserveRepositoryCoroutine(
    private val viewModel: IxmeRexViewModel,
    private val param: BondInListAmountCollection
) {

    /**
     * Only saves param to bondListsRepository; nothing is collected here.
     */
    suspend fun run() {
        viewModel.bondListsRepository.save(param)
    }
}
