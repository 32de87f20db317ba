/*
 * Emits once, when collected, the search result with each found bond mapped to its isin.
 */
package app.advice

import kotlinx.coroutines.flow.flow

fun SearchRepository.searchIsins(query: String) = flow {
    search(query).map { found -> found.map { it.isin } }.let { emit(it) }
}
