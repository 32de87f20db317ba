/*
 * Immutable search snapshot: load state, query, visibility, results and hidden-bond flag.
 */
package app.search

data class SearchViewState(
    val viewState: ViewState,
    val query: Query,
    val isSearchShown: Boolean,
    val bondInfos: List<SearchBondInfo>,
    val hasHiddenBonds: Boolean,
)
