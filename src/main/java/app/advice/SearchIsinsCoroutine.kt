package app.advice

import kotlinx.coroutines.flow.flow

/**
 * Emits exactly one value: the error as-is, or only the found ISINs.
 */
fun SearchRepository.searchIsins(query: String) = flow {
    when (val result = executeRequest(SearchRequest(this@searchIsins, query))) {
        is EmptyResult -> EmptyResult(result.error)
        is SuccessResult -> SuccessResult(result.value.map { it.isin })
    }.let { emit(it) }
}
