/*
 * Saves the given amount collection through the view model's bond portfolio amount store.
 */
package app.search

import bond.model.BondInListAmountCollection

class BondRequestContinuation(
    private val viewModel: SearchViewModel,
    private val request: BondInListAmountCollection,
) {
    suspend operator fun invoke() = viewModel.bondPortfolioAmountStore
        .save(request)
}
