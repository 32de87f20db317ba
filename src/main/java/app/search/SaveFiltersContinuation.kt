/*
 * Saves listing filters for one list id through the view model's filters store; a failure is only
 * logged under the SearchViewModel tag and the result is then dropped.
 */
package app.search

import bond.model.Filters
import timber.log.Timber

internal suspend fun saveFiltersContinuation(
    viewModel: SearchViewModel, filters: Filters, listId: String,
) {
    viewModel.listingFiltersStore.saveListing(filters, listId)
        .onFailure { Timber.tag("SearchViewModel").e(it, "Error save listing filters store") }
}
