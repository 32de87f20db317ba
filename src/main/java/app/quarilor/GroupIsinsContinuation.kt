/*
 * Emits the cached entries for a bond list's ISINs, matched against the rub volume. It takes the
 * ISINs, asks the live volumes for the rub entry and builds one cache key per ISIN. The entries
 * found in the owner's listCache through d are emitted as a single SuccessResult. If no rub volume
 * exists, it emits an empty success rather than a failure.
 */
package app.quarilor

import app.context.BondResult
import app.context.SuccessResult
import bond.model.Bond
import bond.model.Currency
import bond.model.LiveQuoteVolumes
import kotlinx.coroutines.flow.FlowCollector

class GroupIsinsContinuation(
    private val owner: AmountBatchLoader,
    private val bonds: List<Bond>,
    private val volumes: LiveQuoteVolumes,
) {
    suspend operator fun invoke(collector: FlowCollector<BondResult>) {
        val isins = bonds.map { it.isin }
        val currency = volumes.findVolume(Currency.rub)

        if (currency == null) {
            collector.emit(
                SuccessResult(
                    emptyList(),
                )
            )
        } else {
            // For example, ISIN "ABC" with a volume hash of -7 gives the key "ABC-7". Duplicate
            // ISINs collapse into one key because associateWith builds a map, and codes whose
            // lookup yields null are dropped.
            listOf(
                currency to isins,
            ).flatMap { (currency, itemCodes) ->
                // Cache key of each code: the code followed by the volume's hash.
                itemCodes.associateWith { "${it}${currency.hashCode()}" }
                    .mapNotNull { (_, itemCode2) -> owner.listCache.d(itemCode2) }
            }.let { listing ->
                collector.emit(
                    SuccessResult(
                        listing,
                    )
                )
            }
        }
    }
}
