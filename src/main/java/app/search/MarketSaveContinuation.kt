/*
 * Saves the selected market through the market store; on failure, the error and a message go to
 * S8.a_2.a.
 */
package app.search

class MarketSaveContinuation(
    private val viewModel: SearchViewModel,
    private val market: SelectedMarket,
) {
    suspend operator fun invoke() {
        viewModel.marketStore.save(market).onFailure {
            val logger = S8.a_2.a
            logger.g("SearchViewModel")
            logger.d(it, "Failed to save market")
        }
    }
}
