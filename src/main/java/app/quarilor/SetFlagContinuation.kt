/*
 * Calls b on the owner's amountCache first, and only then emits true to the collector.
 */
package app.quarilor

import kotlinx.coroutines.flow.FlowCollector

class SetFlagContinuation(
    private val owner: AmountBatchLoader,
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        owner.amountCache.b()
        collector.emit(true)
    }
}
