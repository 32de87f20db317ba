package app.quarilor

import bond.model.LiveMarketQuote
import bond.model.LiveQuoteVolumes

class LoadListingsContinuation(
    private val owner: MarketRepository,
    private val items: List<String>,
    private val volumes: LiveQuoteVolumes,
) {
    /**
     * The flag is ignored; quotes depend only on items and volumes.
     */
    suspend operator fun invoke(flag: Boolean): List<LiveMarketQuote> =
        owner.loadMarketQuotes(items, volumes)
}
