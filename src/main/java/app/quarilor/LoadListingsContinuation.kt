/*
 * Turns each item code into a rub BondMarketInfo and returns the owning MarketRepository's quote
 * flow for those entries and the given volumes.
 */
package app.quarilor

import app.network.Result
import bond.model.Currency
import bond.model.LiveMarketQuote
import bond.model.LiveQuoteVolumes
import com.seltaren.garbevo.api.seltaren.dto.BondMarketInfo
import kotlinx.coroutines.flow.Flow

class LoadListingsContinuation(
    private val owner: MarketRepository,
    private val items: List<String>,
    private val volumes: LiveQuoteVolumes,
) {
    suspend operator fun invoke(flag: Boolean): Flow<Result<List<LiveMarketQuote>>> =
        owner.loadQuotes(items.map { BondMarketInfo(it, Currency.rub) }, volumes)
}
