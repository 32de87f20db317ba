/*
 * Captures the current list items and the OFZ option string once, then passes each emitted ISIN
 * set to the selection handler while the flow runs.
 */
package app.search

import app.currency.OfzOption

private suspend fun SearchViewModel.loadCards() {
    val items = searchListsState.value.items
    val snapshot = stringProvider.get(OfzOption)
    ofzIsinsStore.isins()
            .collect { selectedOfzIsins.collectOfzSelection(it, snapshot, items) }
}
