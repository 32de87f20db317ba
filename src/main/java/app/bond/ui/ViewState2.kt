/*
 * Immutable screen state that bundles a card, its styles, the volume currency and volumes, the
 * option types, a no-parameters string, and flags for price, market option and adviser hint.
 */
package app.bond.ui

import app.currency.ResourceString
import bond.model.IxmeRex
import bond.model.Currency
import bond.model.LiveQuoteVolumes

data class ViewState(
    val card: IxmeRex,
    val cardStyles: List<CardStyle>,
    val volumeCcy: Currency,
    val volumes: LiveQuoteVolumes,
    val optionTypes: List<LiveQuoteOptionType>,
    val noParametersString: ResourceString,
    val isPriceChangeable: Boolean,
    val isMarketOptionChangeable: Boolean,
    val showAdviserPriceHint: Boolean,
)
