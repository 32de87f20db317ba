/*
 * Routes values from several view model flows into view model state, with one handler per flow and
 * kind choosing how each value is cast and applied. Kinds 0, 4 and 5 copy amounts or today's value
 * into searchResultsState. Kinds 1 and 2 unwrap BondResult values. Kind 3 applies list data and
 * then launches two view model coroutines, and any other kind handles a nullable Boolean flag.
 * Most branches cast with as, so pairing a kind with the wrong flow throws ClassCastException.
 */
package app.search

import app.api.ListId
import app.api.SettingsRepository
import bond.model.BondInListAmountCollection
import bond.model.UriListing
import bond.model.UserProfile
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import timber.log.Timber

// `kind` selects which of the view model's flows this collector handles.
class SearchEventHandler(
    private val viewModel: SearchViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val amounts = value as BondInListAmountCollection
                viewModel.updateAmountFilters()
                viewModel.searchResultsState.update {
                    it.copy(
                        portfolioAmounts = amounts,
                    )
                }
            }

            // Only SuccessResult and EmptyResult are handled; other BondResult subtypes, if any,
            // do nothing here.
            1 -> when (val result = value as BondResult<*>) {
                is SuccessResult -> {
                    // The pending ISIN is cleared on every success; the watchlist add happens only
                    // when data is a non-null UriListing.
                    viewModel.pendingIsinState.update { null }
                    (result.data as UriListing?)?.let {
                        viewModel.addToWatchlist(it.list, SharedUri(it.uri))
                    }
                }

                is EmptyResult -> Timber.tag("SearchViewModel").e(result.error, "UserRepository sharedData")
            }

            2 -> when (val result = value as BondResult<*>) {
                is SuccessResult -> {
                    val user = result.data as UserProfile?
                    viewModel.selectedListState.update { user }
                    // The same profile goes to selectedListState as it is and to errorState
                    // wrapped in SearchViewModelHolder; a null profile yields null and a holder of
                    // null.
                    viewModel.errorState.update { SearchViewModelHolder(user) }
                }

                is EmptyResult -> Timber.tag("SearchViewModel").e(result.error, "UserRepository user")
            }

            3 -> {
                val data = value as ListsData
                viewModel.searchResultsState.update {
                    val activeList = data.activeList
                    // Without an active list the previous selection is kept.
                    if (activeList != null) {
                        it.copy(
                            lists = data.lists.items,
                            activeList = activeList,
                        )
                    } else {
                        it.copy(
                            lists = data.lists.items,
                        )
                    }
                }
                // Separate launches in viewModelScope let showTelegramAdvise and sharedDataUri run
                // without waiting on each other, and emit returns without waiting for either.
                viewModel.viewModelScope.launch {
                    viewModel.showTelegramAdvise()
                }
                viewModel.viewModelScope.launch {
                    viewModel.sharedDataUri()
                }
            }

            4 -> {
                val amounts = value as BondInListAmountCollection
                // Banners get the distinct ids of lists that have any item with a quantity or
                // price, kept in first-seen order. For example, items (A with quantity), (A with
                // price) and (B with neither) give [A].
                viewModel.searchResultsState.update {
                    it.copy(
                        portfolioReportBannersState = PortfolioReportBannersState(amounts.items.filter { item -> item.hasQuantityOrPrice() }
                            .map { item -> item.listId }.toSet().toMutableList())
                    )
                }
            }

            // The value is not checked here; asType casts it to today's type unchecked.
            5 ->
                viewModel.searchResultsState.update {
                    it.copy(
                        today = value.asType(),
                    )
                }

            else ->
                if (((value as Boolean?) ?: true) && viewModel.progressFlow.value != TelegramAdviseViewState(
                        true
                    )
                ) {
                    // A null flag counts as true. State is set and ShowTelegramAdviseView is saved
                    // as false only while progressFlow does not already equal
                    // TelegramAdviseViewState(true), so a repeated true writes nothing again.
                    viewModel.progressState.update { TelegramAdviseViewState(true) }
                    (viewModel.settingsStore as SettingsRepository).setBoolean(ListId.ShowTelegramAdviseView, false)
                }
        }
    }
}

/**
 * T is erased, so this cast performs no runtime check inside the function.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.asType(): T = this as T
