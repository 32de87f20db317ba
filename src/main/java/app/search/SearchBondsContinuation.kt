/*
 * Starts a bond search by logging an analytics event with the query text and search type, setting
 * viewState to LoadingState(false), and then emitting the query text to the collector.
 */
package app.search

import bond.model.SearchType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal suspend fun searchBondsContinuation(
    collector: FlowCollector<String>,
    onlyMoex: Boolean,
    viewModel: SearchViewModel,
    query: Query,
) {
    // onlyMoex true gives ONLY_MOEX; false gives RUS_RUB_MOEX.
    val searchType = if (onlyMoex) SearchType.ONLY_MOEX else SearchType.RUS_RUB_MOEX
    viewModel.analytics(
        AnalyticsEvent(
            "search_bonds", mapOf(
                AnalyticsParam.SEARCH_TEXT to query.value, AnalyticsParam.SEARCH_TYPE to searchType.value
            )
        )
    )
    viewModel.ixmeRexState.update {
        it.copy(
            viewState = LoadingState(false),
        )
    }
    // Emitting last means the analytics event and the viewState change are done before downstream
    // code sees the query.
    collector.emit(query.value)
}
