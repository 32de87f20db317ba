package app.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.transformLatest

/**
 * Observes the data repository and hands every loaded summary to the [viewModel].
 *
 * Only the most recent upstream value is processed; a newer one cancels the running load.
 */
public class InitialLoadContinuation(
    private val viewModel: SearchViewModel
) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        // transformLatest cancels an unfinished loadSummary when a new value arrives, so only
        // completed loads reach applySummary.
        viewModel.dataRepository.observe()
            .transformLatest { value -> emit(viewModel.loadSummary(value)) }
            .collect { summary -> viewModel.applySummary(summary) }
    }
}
