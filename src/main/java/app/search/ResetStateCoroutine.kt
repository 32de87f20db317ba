/*
 * Resets search state in order: allows the calendar prompt, reloads history, clears the selection
 * and error, sets searching to true, then refreshes the user and banner matrix.
 */
package app.search

import android.content.Context
import kotlinx.coroutines.flow.update

private suspend fun SearchViewModel.resetState(context: Context) {
    calendarSyncPrompt.setDisplayAllowed()
    loadSearchHistory(context)
    selected.update { null }
    searchState.update { true }
    errorState.update { SearchViewModelHolder(null) }
    user.refresh()
    showBannerClueAdviserMatrix.load()
}
