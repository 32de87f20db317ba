package app.ixmerex

import bond.model.LiveMarketQuote

/**
 * Live quotes that arrived for the bond card screen: from the market (for the selected card) or
 * from the order-size volumes (for every card).
 */
sealed interface QuoteUpdate {
    val quotes: List<LiveMarketQuote>
}

data class MarketQuotesUpdate(override val quotes: List<LiveMarketQuote>) : QuoteUpdate

data class VolumeQuotesUpdate(override val quotes: List<LiveMarketQuote>) : QuoteUpdate
