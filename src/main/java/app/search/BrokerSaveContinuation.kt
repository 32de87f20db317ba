/*
 * Saves the chosen price type through the view model's price value store.
 */
package app.search

import app.bond.ui.PriceType

class BrokerSaveContinuation(
    private val viewModel: SearchViewModel,
    private val broker: PriceType,
) {
    suspend operator fun invoke() {
        viewModel.priceValueTypeStore.save(broker)
    }
}
