/*
 * Search item holding volumes and market quotes, each quote also wrapped in LiveQuoteMarket.
 */
package app.search

import bond.model.LiveMarketQuote
import bond.model.LiveQuoteMarket
import bond.model.LiveQuoteVolumes

data class Market(val volumes: LiveQuoteVolumes, val marketQuotes: List<LiveMarketQuote>) : SearchItem {
    val marketQuoteItems = marketQuotes.map(::LiveQuoteMarket)
}
