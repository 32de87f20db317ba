package app.ixmerex

import bond.model.BondInListAmountCollection

class ObserveRepositoryCoroutine(
    private val viewModel: IxmeRexViewModel,
    private val param: BondInListAmountCollection
) {

    /**
     * Only saves param to the view model's amount store; nothing is collected here.
     */
    suspend fun run() {
        viewModel.bondPortfolioAmountStore.save(param)
    }
}
