/*
 * Turns a loaded IxmeRexData result into a flow of results, passing empty results through
 * re-wrapped. For a success, it first looks for a quote the strategy already holds. If there is
 * none, it asks the view model for one, choosing the call by strategy type. That quote flow is
 * then handed, with the original result and kind 0, to BondResultMappingFlow.
 */
package app.ixmerex

import bond.model.LiveQuoteVolumes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class AvailabilityFetchAction(
    private val strategy: IxmeRexSource,
    private val viewModel: IxmeRexViewModel,
    private val period: LiveQuoteVolumes,
) {
    suspend operator fun invoke(result: BondResult<IxmeRexData>): Flow<BondResult<*>> =
        when (result) {
            is EmptyResult -> {
                flowOf(EmptyResult(result.a))
            }
            is SuccessResult -> {
                // HttpClientBuilder supplies its client and CouponAdapter its quote. InfoAdapter
                // never has one. The when has no else branch, so a new IxmeRexSource subtype needs
                // branches here and below.
                val quote =
                    when (strategy) {
                        is HttpClientBuilder -> {
                            strategy.client
                        }
                        InfoAdapter -> {
                            null
                        }
                        is CouponAdapter -> {
                            strategy.quote
                        }
                    }
                // A non-null quote becomes a one-value flow. A null quote from InfoAdapter becomes
                // flowOf(null), which emits a single null.
                BondResultMappingFlow(
                    quote
                        ?.let { flowOf(it) }
                        ?: when (strategy) {
                            is CouponAdapter -> {
                                viewModel.fetchSecurities(
                                    strategy.advised,
                                    strategy.filters,
                                    period,
                                )
                            }
                            is HttpClientBuilder -> {
                                viewModel.fetchMarketData(
                                    result.a.bond,
                                    period,
                                )
                            }
                            InfoAdapter -> {
                                flowOf(null)
                            }
                        },
                    result,
                    0,
                )
            }
        }
}
