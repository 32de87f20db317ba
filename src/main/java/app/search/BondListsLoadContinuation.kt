/*
 * Turns a bond result into a flow. A success with no portfolio ids emits one success holding an
 * empty list and its label, a success with ids loads bonds by id, and an empty result passes its
 * error on.
 */
package app.search

import app.flow.BondsLoadFlow
import app.result.BondResult
import app.result.EmptyResult
import app.result.SuccessResult
import kotlinx.coroutines.flow.flowOf

class BondListsLoadContinuation(
    private val viewModel: SearchViewModel
) {
    suspend operator fun invoke(result: BondResult) = when (result) {
        is SuccessResult -> {
            val (portIds, lists, label) = result.value
            when {
                // No ids means no repository call is made.
                portIds.isEmpty() -> flowOf(SuccessResult(Pair(emptyList<Any>(), label)))
                else -> BondsLoadFlow(viewModel.securitiesRepository.getBondsByIds(label, portIds), viewModel, label, lists, 1)
            }
        }
        is EmptyResult -> flowOf(EmptyResult(result.error))
    }
}
