/*
 * Merges the update, display-option and BondChangeFlow streams, drops repeated combined values and
 * waits for 500 ms of quiet before mapping them and passing them through two SearchFlowCoroutine
 * stages into PortfolioStateUpdater.
 */
package app.search

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest

class DebouncedSearchCoroutine(private val viewModel: SearchViewModel) {

    suspend operator fun invoke() {
        val updates = combine(viewModel.updateFlow, viewModel.displayOptionsFlow, BondChangeFlow(3, null, 2))
            .distinctUntilChanged()
            .debounce(500L)
        // Each transformLatest and collectLatest cancels the work for an older value once a newer
        // one arrives.
        SearchMappingFlow(updates, 2)
            .transformLatest(SearchFlowCoroutine(0, viewModel))
            .transformLatest(SearchFlowCoroutine(1, viewModel))
            .collectLatest(PortfolioStateUpdater(viewModel, null))
    }
}
