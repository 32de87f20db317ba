/*
 * Card section of market quotes, with item wrappers built once at construction.
 */
package app.ixmerex

import bond.model.MarketQuote
import bond.model.MarketQuoteItem

data class Market(
    val marketQuotes: List<MarketQuote>
) : CardSection {
    val quoteItems = marketQuotes.map { MarketQuoteItem(it) }
}
