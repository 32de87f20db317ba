package app.search

import androidx.lifecycle.viewModelScope
import app.bond.ui.RequestStatus
import bond.model.BondInListAmountCollection
import bond.model.BondList
import bond.model.UserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PortfolioReportContinuation(
    private val viewModel: SearchViewModel,
    private val reportName: String,
    private val request: BondList,
    private val params: BondInListAmountCollection,
) {
    suspend operator fun invoke() {
        // With no selected value, nothing is requested and no state changes.
        viewModel.selectedListState.value?.run {
            // reportName replaces the name from the selected value; the other fields are kept.
            val user = UserProfile(googleId, reportName, firstName, lastName)
            viewModel.portfolioRepository.requestReport(user, request, params)
                .onSuccess {
                    viewModel.reportRequestState.update { it.copy(viewState = RequestStatus.RequestSuccess) }
                    // Launched separately, so invoke returns without waiting for it and
                    // viewModelScope cancels it with the ViewModel.
                    viewModel.viewModelScope.launch(Dispatchers.Default) {
                        PortfolioRoastingLambda(params, viewModel, request).invoke()
                    }
                }.onFailure { e ->
                    val logger = S8.a_2.a
                    logger.g("SearchViewModel")
                    logger.d(e, "PortfolioRepository requestPortfolioReport")
                    // Failure resets to Idle, not to an error status.
                    viewModel.reportRequestState.update { it.copy(viewState = RequestStatus.Idle) }
                }
        }
    }
}
