package app.search

import app.filters.FilterRepositoryImpl
import app.logging.LoggerProvider
import kotlinx.coroutines.CoroutineScope

internal class FiltersSaveLauncher(
  private val viewModel: SearchViewModel,
  private val appComponent: AppComponent,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    // A failed save is only logged, never rethrown to the caller.
    val cr = (viewModel.adviserFiltersStore as FilterRepositoryImpl).saveFilters(appComponent)
    val exception = cr.exceptionOrNull()
    if (exception != null) {
      LoggerProvider.logger.apply {
        tag("SearchViewModel")
        error(exception, "Error save filters store")
      }
    }
  }
}
