package app.search

import android.content.Context
import app.events.Event
import app.flow.FlowResultCollector
import bond.model.BondList
import kotlinx.coroutines.flow.update

class RequestPortfolioReportCoroutine(
    private val viewModel: SearchViewModel,
    private val bondList: BondList,
    private val context: Context

) {
    suspend operator fun invoke() {
        // Without a selected profile, this returns before showing progress or sending a request.
        val userProfile = viewModel.selectedListState.value ?: return
        val user = userProfile.account
        // Get priceState value
        val priceState = viewModel.searchResultsFlow.value
        val content = priceState.list

        // For the list on screen, the tickers come from the loaded bonds, skipping bonds with no
        // ISIN. Otherwise they come from the stored ISINs of the list.
        val tickers = if (bondList.id == content.id) {
            priceState.bonds.mapNotNull { it.isin() }
        } else {
            bondList.isins
        }

        viewModel.searchResultsState.update {
            it.copy(isShowProgressProgress = Event(true))
        }

        // Request the report for the list and collect the result
        viewModel.userRepository.createSharePreview(user, bondList, tickers)
            .collect(FlowResultCollector(viewModel, tickers, bondList, context, 4))
    }
}
