/*
 * Adapts upstream values into BondResult emissions for a downstream collector, choosing the
 * mapping by kind.
 */
package app.ixmerex

import bond.model.BondInListAmountCollection
import bond.model.QuoteCalculator
import com.seltaren.garbevo.api.seltaren.dto.BondSummary
import kotlinx.coroutines.flow.FlowCollector

/**
 * kind picks how each upstream value is mapped; kinds 0 and 1 require result to be a SuccessResult
 * of IxmeRexData.
 */
internal class BrokerResultFlow(
    private val downstream: FlowCollector<BondResult<*>>,
    private val result: BondResult<*>,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 0 puts the value as liveQuote into a copy of the IxmeRexData. A null value
            // clears it.
            0 -> {
                downstream.emit(
                    SuccessResult(a = ((result as SuccessResult<*>).a as IxmeRexData).copy(liveQuote = value as QuoteCalculator?)),
                )
            }
            // Kind 1 does the same for portfolioAmounts.
            1 -> {
                downstream.emit(
                    SuccessResult(a = ((result as SuccessResult<*>).a as IxmeRexData).copy(portfolioAmounts = value as BondInListAmountCollection?)),
                )
            }
            else -> {
                // Other kinds need each value to be a BondResult and result to be a SuccessResult
                // of BondSummary. An empty value is rewrapped, and a success is paired with the
                // summary's today.
                val broker = value as BondResult<*>
                val mapped =
                    when (broker) {
                        is EmptyResult ->
                            EmptyResult(broker.a)
                        is SuccessResult ->
                            SuccessResult(
                                a = broker.a to ((result as SuccessResult<*>).a as BondSummary).today,
                            )
                    }
                downstream.emit(mapped)
            }
        }
    }
}
