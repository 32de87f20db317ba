/*
 * Empty results are re-emitted. A success maps every stored portfolio amount list, with kind 1,
 * through BondResultMappingFlow.
 */
package app.ixmerex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

internal class FetchPricesAction(
    private val viewModel: IxmeRexViewModel,
) {
    suspend operator fun invoke(result: BondResult<IxmeRexData>): Flow<BondResult<*>> =
        when (result) {
            is EmptyResult -> {
                flowOf(EmptyResult(result.a))
            }
            is SuccessResult -> {
                // Because of transformLatest, a newer list cancels a still-suspended emit of the
                // previous one.
                BondResultMappingFlow(
                    viewModel.bondPortfolioAmountStore
                        .dao
                        .observeAll()
                        .transformLatest { amounts -> emit(amounts) },
                    result,
                    1,
                )
            }
        }
}
