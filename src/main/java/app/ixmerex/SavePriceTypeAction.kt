package app.ixmerex

import app.bond.ui.ItemType

internal class SavePriceTypeAction(
    private val viewModel: IxmeRexViewModel,
    private val priceType: ItemType,
) {
    suspend operator fun invoke() {
        // A failed save is only logged; invoke still returns normally, so the caller never sees
        // the error.
        viewModel.priceValueTypeStore
            .save(priceType)
            .onFailure { e ->
                log.tag("IxmeRexViewModel")
                log.error(e, "Error save priceType store")
            }
    }
}
