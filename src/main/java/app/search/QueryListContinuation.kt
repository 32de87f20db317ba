/*
 * Turns a search result into a flow of query results. An empty bond list gives one success with no
 * quotes. Otherwise bond quotes are observed using the current search volumes, and an empty result
 * passes its error on.
 */
package app.search

import app.result.BondResult
import app.result.EmptyResult
import app.result.SuccessResult
import kotlinx.coroutines.flow.flowOf

class QueryListContinuation(private val viewModel: SearchViewModel) {
    suspend operator fun invoke(result: BondResult) = when (result) {
        is SuccessResult -> {
            val (bonds, query) = result.value
            when {
                bonds.isEmpty() -> flowOf(SuccessResult(QueryResult(query, bonds, emptyList())))
                else -> QueryResultFlow(
                    viewModel.marketRepository.observeBondQuotes(bonds, viewModel.searchResultsFlow.value.volumes),
                    bonds,
                    query,
                    2
                )
            }
        }
        is EmptyResult -> flowOf(EmptyResult(result.error))
    }
}
