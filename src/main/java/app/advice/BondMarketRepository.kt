/*
 * Fetches live bond quotes and ISIN lists from the market API and turns the raw replies into
 * domain quotes. Callers enter through loadMarketQuotes or loadQuotes, which pick the ruble volume
 * and hand off to the subclass's fetchLiveQuotes. mapLiveQuotes is a shared helper a subclass can
 * use: it rounds the volume to a millions step, posts one request for all ISINs and maps each
 * reply back to its ISIN. The Flow-returning methods each emit a single Result, and a Result.Error
 * from safeApiCall is passed on rather than thrown.
 */
package app.advice

import app.network.ApiRepository
import app.currency.DateFormatStyle
import app.currency.DateFormatter
import app.network.Result
import bond.model.Bond
import bond.model.Currency
import bond.model.CurrencyRate
import bond.model.CurrencyRates
import bond.model.LiveMarketQuote
import bond.model.LiveQuoteVolume
import bond.model.LiveQuoteVolumes
import bond.model.AmountUtils
import bond.model.Money
import com.seltaren.garbevo.api.seltaren.client.MarketApiService
import com.seltaren.garbevo.api.seltaren.dto.BondMarketInfo
import com.seltaren.garbevo.api.seltaren.dto.LiveMarketQuoteDto
import kotlin.math.abs
import kotlin.math.round
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

abstract class BondMarketRepository(
    protected val apiService: MarketApiService,
    private val yieldConverter: DateFormatter,
) : ApiRepository() {

    /**
     * Subclasses supply the actual quote request; loadQuotes calls it once per load, always with
     * the ruble volume.
     */
    abstract suspend fun fetchLiveQuotes(isins: List<String>, volume: LiveQuoteVolume): Result<List<LiveMarketQuote>>

    open suspend fun fetchIsins(): Flow<Result<List<String>>> {
        // requestMoexIsins runs as soon as fetchIsins is called, not when the flow is collected;
        // the flow only emits the finished Result.
        return flowOf(requestMoexIsins()).flowOn(Dispatchers.IO)
    }

    private suspend fun requestMoexIsins(): Result<List<String>> {
        // Unwraps the reply to its isins field and re-wraps any error, so the caller always gets a
        // list-typed Result.
        return when (val response = safeApiCall { apiService.fetchMoexIsins() }) {
            is Result.Error -> Result.Error(response.error)
            is Result.Success -> Result.Success(response.data.isins)
        }
    }

    @Suppress("SpellCheckingInspection")
    suspend fun loadMarketQuotes(
        bonds: List<Bond>,
        volumes: LiveQuoteVolumes,
    ): Flow<Result<List<LiveMarketQuote>>> {
        // Every bond is tagged as ruble; loadQuotes reads only the ISINs from these entries, so
        // the currency does not change the request.
        return loadQuotes(bonds.map { BondMarketInfo(it.isin, Currency.rub) }, volumes)
    }

    suspend fun loadQuotes(
        list: List<BondMarketInfo>,
        volumes: LiveQuoteVolumes,
    ): Flow<Result<List<LiveMarketQuote>>> {
        val isins = list.map { it.isin }
        // Only the ruble volume is used; with no ruble entry no request is made and the flow emits
        // an empty success.
        val volume = volumes.findVolume(Currency.rub)
            ?: return flowOf(Result.Success(emptyList()))
        // Fetched eagerly inside this suspend call, so the network work is done before the flow is
        // returned.
        val quotes = fetchLiveQuotes(isins, volume)
        // Emit the fetched quotes as a single-value flow on the IO dispatcher
        return combine(listOf(flowOf(quotes))) { it.first() }.flowOn(Dispatchers.IO)
    }

    /**
     * Shared mapping path for subclasses: one request for the whole ISIN list, with the reply
     * matched back to that list.
     */
    protected open suspend fun mapLiveQuotes(
        list: List<String>,
        volume: LiveQuoteVolume,
    ): Result<List<LiveMarketQuote>> {
        val amount = volume.amount
        val decimal = amount.toDecimal()
        // Express the requested amount in millions before building the request
        val divided = decimal / 1_000_000.0
        var mult = 10.0
        // The multiplier sets the rounding step: one decimal place above a million, three below.
        if (!(abs(divided) > 1.0)) {
            mult = 1000.0
        }
        // Example: 1,234,567 gives 1.234567, times 10 is 12.35, rounded to 12 and divided back to
        // 1.2 million.
        val scale = round(divided * mult) / mult
        // A nonzero amount that rounds to zero, such as 300 giving 0.0003 and round(0.3) = 0, is
        // replaced by 0.001 carrying the amount's sign, so a small volume is never sent as zero; a
        // zero amount stays zero.
        val thousandths = AmountUtils.roundScaled(
            if (scale == 0.0 && decimal != 0.0) decimal / abs(decimal) / 1000 else scale,
            1000
        )


        val money = Money(1000, 3, thousandths, amount.ccy)
        // The same decimal fills both amount slots, and the currency code comes from the volume
        // rather than from the amount.
        val body = MarketApiService.RequestBody(
            list,
            money.toDecimal(),
            money.toDecimal(),
            volume.currency.value,
        )

        return when (val response = safeApiCall { apiService.fetchVolumeData(body) }) {
            is Result.Error ->
                Result.Error(response.error)

            is Result.Success -> {
                val quotes = mutableListOf<LiveMarketQuoteDto>()
                // Null entries in the reply array are dropped before indexing.
                response.data.forEach { dto -> dto?.let { quotes.add(it) } }
                // If two DTOs share an ISIN the later one wins; DTOs without market data land
                // under a null key that no requested ISIN can match.
                val keysMap = quotes.associateBy { dto -> dto.marketData?.isin }
                val volumeCurrency = volume.currency
                // One quote per requested ISIN in request order; an ISIN missing from the reply
                // gets a quote whose market fields are all null but whose ccy is still the volume
                // currency. Yield fields are multiplied by 100 on the way in.
                Result.Success(
                    list.map { isin ->
                        keysMap[isin]?.let { dto ->
                            LiveMarketQuote(
                                isin = isin,
                                yieldDate = yieldConverter.parse(dto.yieldDate, DateFormatStyle.Api),
                                yieldBid = dto.bidYield?.let { it.toDouble() * 100 },
                                yieldAsk = dto.askYield?.let { it.toDouble() * 100 },
                                yieldSimpleAsk = dto.askYieldSimple?.let { it.toDouble() * 100 },
                                yieldSimpleBid = dto.bidYieldSimple?.let { it.toDouble() * 100 },
                                bestPriceAsk = dto.askBestPrice,
                                bestPriceBid = dto.bidBestPrice,
                                volumePriceBid = dto.volumeBid,
                                volumePriceAsk = dto.volumeAsk,
                                spreadBid = dto.spreadBid,
                                spreadAsk = dto.spreadAsk,
                                totalBidAmount = dto.totalBidAmount?.let {
                                    // Bid and ask totals arrive in millions and are converted with
                                    // the volume currency's code.
                                    AmountUtils.fromMillions(
                                        it,
                                        volumeCurrency.value
                                    )
                                },
                                totalAskAmount = dto.totalAskAmount?.let {
                                    AmountUtils.fromMillions(
                                        it,
                                        volumeCurrency.value
                                    )
                                },
                                durationAsk = dto.askDuration,
                                durationBid = dto.bidDuration,
                                bestYieldBid = dto.bidBestYield?.let { it.toDouble() * 100 },
                                bestYieldAsk = dto.askBestYield?.let { it.toDouble() * 100 },
                                bestYieldSimpleBid = dto.bidBestYieldSimple?.let { it.toDouble() * 100 },
                                bestYieldSimpleAsk = dto.askBestYieldSimple?.let { it.toDouble() * 100 },
                                bestSpreadBid = dto.bidBestSpread,
                                bestSpreadAsk = dto.askBestSpread,
                                bestDurationAsk = dto.askBestDuration,
                                bestDurationBid = dto.bidBestDuration,
                                effectivePremiumAsk = dto.askPremiumEffectiveMonthly,
                                effectivePremiumBid = dto.bidPremiumEffectiveMonthly,
                                bestEffectivePremiumAsk = dto.askBestPremiumEffectiveMonthly,
                                bestEffectivePremiumBid = dto.bidBestPremiumEffectiveMonthly,
                                principal = dto.principal,
                                ccy = volumeCurrency,
                                rates = dto.rates?.let { rates ->
                                    CurrencyRates(
                                        listOfNotNull(
                                            rates.values?.eur?.let {
                                                // Each rate runs from the volume currency to euro or
                                                // dollar; a null value drops that rate, so the list
                                                // can be empty while rates itself is non-null.
                                                CurrencyRate(volumeCurrency, Currency.eur, it)
                                            },
                                            rates.values?.usd?.let {
                                                CurrencyRate(volumeCurrency, Currency.usd, it)
                                            },
                                        )
                                    )
                                },
                            )
                        } ?: LiveMarketQuote(
                            isin = isin,
                            yieldDate = null,
                            yieldBid = null,
                            yieldAsk = null,
                            yieldSimpleAsk = null,
                            yieldSimpleBid = null,
                            bestPriceAsk = null,
                            bestPriceBid = null,
                            volumePriceBid = null,
                            volumePriceAsk = null,
                            spreadBid = null,
                            spreadAsk = null,
                            totalBidAmount = null,
                            totalAskAmount = null,
                            durationAsk = null,
                            durationBid = null,
                            bestYieldBid = null,
                            bestYieldAsk = null,
                            bestYieldSimpleBid = null,
                            bestYieldSimpleAsk = null,
                            bestSpreadBid = null,
                            bestSpreadAsk = null,
                            bestDurationAsk = null,
                            bestDurationBid = null,
                            effectivePremiumAsk = null,
                            effectivePremiumBid = null,
                            bestEffectivePremiumAsk = null,
                            bestEffectivePremiumBid = null,
                            principal = null,
                            ccy = volumeCurrency,
                            rates = null,
                        )
                    }
                )
            }
        }
    }
}
