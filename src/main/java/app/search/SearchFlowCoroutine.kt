/*
 * Serves as the transform step for transformLatest, picking a pipeline by kind and re-emitting its
 * values downstream. Kind 0 runs a bond search from a pair of a moex flag and QueryParams, kind 1
 * searches ISINs for a query string, and any other kind follows the stored active list id.
 */
package app.search

import app.lists.ActiveListKeySelector
import app.settings.BondListStoreImpl
import app.api.ListId
import app.settings.PreferenceFlow
import app.settings.SettingsStoreImpl
import bond.model.ListRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class SearchFlowCoroutine(
    private val kind: Int,
    private val viewModel: SearchViewModel
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            0 -> {
                val pair = value as Pair<*, *>
                val moex = pair.first as Boolean
                val params = pair.second as QueryParams
                collector.emitAll(flow(SearchBondsContinuation(moex, viewModel, params, null)))
            }
            1 -> {
                val query = value as String
                // flowOn moves only the ISIN search onto the IO dispatcher; the market data,
                // results and progress updates in the three onEach steps run in the collector's
                // context, in that order.
                collector.emitAll(
                    flow(SearchIsinsCoroutine(viewModel.searchRepository, query, null))
                        .flowOn(Dispatchers.IO)
                        .onEach(MarketFlowContinuation(viewModel, null))
                        .onEach(SearchResultsUpdater(viewModel, null))
                        .onEach(SearchProgressUpdater(viewModel, null))
                )
            }
            else -> {
                // Other kinds read the active list id from stored preferences, skip ids whose
                // selector key repeats, and pass each new one with this request to
                // ActiveListCollector.
                val request = value as ListRequest
                val settings =
                    (viewModel.bondListStore as BondListStoreImpl).settingsStore as SettingsStoreImpl
                PreferenceFlow(settings.dataStore.data, ListId.ActiveListId, 1)
                    .distinctUntilChangedBy(ActiveListKeySelector(1, viewModel))
                    .collect(ActiveListCollector(collector, request, 0))
            }
        }
    }
}
