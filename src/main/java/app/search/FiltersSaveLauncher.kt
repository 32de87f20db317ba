/*
 * Saves filters through the adviser filter repository; a failure carried in the returned result is
 * logged under the SearchViewModel tag and is not rethrown or shown.
 */
package app.search

import app.logging.LoggerProvider
import kotlinx.coroutines.CoroutineScope

internal class FiltersSaveLauncher(
  private val viewModel: SearchViewModel,
  private val filters: Filters,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    val cr = viewModel.adviserFiltersStore.filterRepository.saveFilters(filters)
    val exception = cr.exceptionOrNull()
    if (exception != null) {
      LoggerProvider.logger.apply {
        tag("SearchViewModel")
        e(exception, "Error save filters store")
      }
    }
  }
}
