package app.quarilor

import app.advice.BondMarketRepository
import app.currency.DateFormatter
import app.network.Result
import bond.model.LiveMarketQuote
import bond.model.LiveQuoteVolume
import com.seltaren.garbevo.api.seltaren.client.MarketApiService

/**
 * Live quotes and MOEX ISINs. The MOEX ISIN list changes once a day, so it is kept per summary
 * day in [isinCache] (see TodaySummaryContinuation); quotes are always fetched fresh.
 */
class MarketRepository(
    service: MarketApiService,
    formatter: DateFormatter,
    val securitiesRepository: SecuritiesRepository,
) : BondMarketRepository(service, formatter) {

    /** MOEX ISINs keyed by the summary's today string. */
    val isinCache = LruCache<String, CachedMoexIsins>(
        maxMemory = 50L * 1024 * 1024,
        cost = { cached -> cached.isins.sumOf { it.length.toLong() * 2 + 64 } }
    )

    override suspend fun fetchLiveQuotes(isins: List<String>, volume: LiveQuoteVolume): Result<List<LiveMarketQuote>> =
        mapLiveQuotes(isins, volume)
}
