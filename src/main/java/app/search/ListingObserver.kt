/*
 * Starts loading a bond list by marking the list state as loading and clearing listings when the
 * list comes from storage. It then refreshes bonds and follows that list's stored filters. Each
 * distinct filter value goes to FilterSaver, and collectLatest cancels an unfinished save when a
 * newer value arrives. Other failures while observing are logged and reset the filters to the
 * default.
 */
package app.search

import app.bond.ui2.PriceState
import app.logging.LoggerProvider
import bond.model.BondList
import bond.model.Filters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

internal class ListingObserver(
  private val viewModel: SearchViewModel,
  private val isFromStorage: Boolean,
  private val listOf: BondList,
) {
  suspend operator fun invoke(coroutineScope: CoroutineScope) {
    viewModel.listState.update {
      it.copy(loadState = PriceState.Loading(true))
    }
    // The list's listings are dropped while a list from storage loads.
    if (isFromStorage) {
      viewModel.listState.update {
        it.copy(listings = emptyList())
      }
    }
    try {
      viewModel.refreshBondsFromRepository()
      // Stays suspended until the filter flow ends or the scope is cancelled.
      viewModel.listingFiltersStore.observeFilters(listOf.id).distinctUntilChanged()
        .collectLatest(FilterSaver(viewModel, listOf)::invoke)
    } catch (e: CancellationException) {
      // ignore
    } catch (caughtException: Exception) {
      LoggerProvider.logger.apply {
        tag("SearchViewModel")
        e(caughtException, "Failed to observe  listingFiltersStore")
      }
      viewModel.listState.update {
        it.copy(filters = Filters.DEFAULT)
      }
    }
  }
}
