package app.viewstate

import app.currency.ResourceString

/** What the list screen shows while a list is imported or shared: nothing, progress, or the failure. */
sealed interface ImportViewState

data object ViewStateIdle : ImportViewState

data class ViewStateLoading(val isLoading: Boolean) : ImportViewState

data class ViewStateError(val error: Throwable) : ImportViewState

/**
 * The search view model's searchResultsState: the import/share state, and a message to show once
 * (e.g. that a shared list was added).
 */
data class PortfolioViewState(
    val viewState: ImportViewState = ViewStateIdle,
    val message: ResourceString? = null,
)
