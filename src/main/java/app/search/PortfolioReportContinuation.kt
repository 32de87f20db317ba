/*
 * Requests a portfolio report for the selected list's user. It builds a UserProfile from the
 * selected list state's googleId, first name and last name plus the report name, then calls
 * checkReport with the list and amounts. Success marks the report request successful and logs an
 * analytics event with the number of holdings. Failure logs the error and resets the request state
 * to Idle.
 */
package app.search

import androidx.lifecycle.viewModelScope
import app.bond.ui.RequestStatus
import bond.model.BondInListAmountCollection
import bond.model.BondList
import bond.model.UserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import timber.log.Timber

class PortfolioReportContinuation(
    private val viewModel: SearchViewModel,
    private val reportName: String,
    private val request: BondList,
    private val params: BondInListAmountCollection,
) {
    suspend operator fun invoke() {
        // If the selected list state is null, invoke returns with no request and no state change.
        viewModel.selectedListState.value?.run {
            val user = UserProfile(googleId, reportName, firstName, lastName)
            viewModel.portfolioRepository.checkReport(user, request, params)
                .onSuccess {
                    viewModel.reportRequestState.update { it.copy(viewState = RequestStatus.RequestSuccess) }
                    // Launched separately, so invoke returns without waiting for it and
                    // viewModelScope cancels it with the ViewModel. (PortfolioRoastingLambda, which
                    // also sums the holdings' converted quotes, is not built: only the count is sent.)
                    viewModel.viewModelScope.launch(Dispatchers.Default) {
                        viewModel.analytics.log(AnalyticsEvent("get_roasting", mapOf(AnalyticsParam.ISIN_COUNT to params.items.size)))
                    }
                }.onFailure { e ->
                    Timber.tag("SearchViewModel").e(e, "PortfolioRepository requestPortfolioReport")
                    viewModel.reportRequestState.update { it.copy(viewState = RequestStatus.Idle) }
                }
        }
    }
}
