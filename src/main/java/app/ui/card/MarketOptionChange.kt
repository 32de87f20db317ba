/*
 * A CardEvent carrying one MarketOption, compared by value.
 */
package app.ui.card

import app.search.MarketOption

data class MarketOptionChange(val marketOption: MarketOption) : CardEvent
