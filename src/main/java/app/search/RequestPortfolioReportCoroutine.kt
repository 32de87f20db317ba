/*
 * Marks search results as loading, then asks the user repository to share a bond list with a set
 * of ISINs and hands each emitted result to FlowResultCollector.
 */
package app.search

import android.content.Context
import app.viewstate.ViewStateLoading
import app.flow.FlowResultCollector
import bond.model.BondList
import kotlinx.coroutines.flow.update

class RequestPortfolioReportCoroutine(
    private val viewModel: SearchViewModel,
    private val bondList: BondList,
    private val context: Context

) {
    suspend operator fun invoke() {
        // Nothing is requested when selectedListState holds null.
        val userProfile = viewModel.selectedListState.value ?: return
        val user = userProfile.googleId
        // Get priceState value
        val content = viewModel.activeListFlow.value

        // When the list is the active one, ISINs come from its current bonds with empty ones
        // skipped; otherwise the list's stored isins are used.
        val tickers = if (bondList.id == content?.id) {
            viewModel.activeListBondsFlow.value.map { it.isin }.filter { it.isNotEmpty() }
        } else {
            bondList.isins
        }

        viewModel.searchResultsState.update {
            it.copy(viewState = ViewStateLoading(true))
        }

        // Request the report for the list and collect the result
        viewModel.userRepository.shareList(user, bondList, tickers)
            .collect(FlowResultCollector(viewModel, tickers, bondList, context, 4))
    }
}
