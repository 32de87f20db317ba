package app.flow

import android.content.Context
import app.context.BondResult
import app.context.FailureResult
import app.context.SuccessResult
import app.search.SearchViewModel
import app.viewstate.ViewStateError
import app.viewstate.ViewStateIdle
import bond.model.BondList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Collects the share of [list] (RequestPortfolioReportCoroutine; [kind] 4, the only one): the
 * progress ends; the link's id opens the share sheet; a failure, or a preview that is not ready
 * (no id), is shown as the list screen's error. [tickers] are the ISINs shared.
 */
class FlowResultCollector(
    private val viewModel: SearchViewModel,
    private val tickers: List<String>,
    private val list: BondList,
    private val context: Context,
    private val kind: Int,
) : FlowCollector<BondResult<String?>> {
    override suspend fun emit(value: BondResult<String?>) {
        viewModel.searchResultsState.update { it.copy(viewState = ViewStateIdle) }
        when (value) {
            is SuccessResult -> value.value?.let { viewModel.openShareSheet(context, list, it) }
                ?: viewModel.searchResultsState.update { it.copy(viewState = ViewStateError(IllegalStateException("share preview of ${tickers.size} bonds is not ready"))) }
            is FailureResult -> {
                Timber.tag("SearchViewModel").e(value.error, "UserRepository shareList")
                viewModel.searchResultsState.update { it.copy(viewState = ViewStateError(value.error)) }
            }
        }
    }
}
