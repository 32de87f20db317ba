/*
 * Saves the chosen price type, logging any failure instead of rethrowing it.
 */
package app.ixmerex

import app.bond.ui.PriceType
import timber.log.Timber

internal class SavePriceTypeAction(
    private val viewModel: IxmeRexViewModel,
    private val priceType: PriceType,
) {
    suspend operator fun invoke() {
        // runCatching catches every Throwable from save, so invoke returns normally.
        runCatching { viewModel.priceValueTypeStore.save(priceType) }
            .onFailure { e ->
                Timber.tag("IxmeRexViewModel")
                Timber.e(e, "Error save priceType store")
            }
    }
}
