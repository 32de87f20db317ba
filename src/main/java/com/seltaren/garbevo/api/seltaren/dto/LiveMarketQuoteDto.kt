package com.seltaren.garbevo.api.seltaren.dto

import K5.i_2

/**
 * Every field except ccy is nullable, so a quote may carry no prices, yields, volumes or durations
 * at all. Bid and ask values may each be null independently of the other.
 */
data class LiveMarketQuoteDto(
    @i_2(name = "market_data") val marketData: MarketDataDto?,
    @i_2(name = "bid_yield") val bidYield: Double?,
    @i_2(name = "ask_yield") val askYield: Double?,
    @i_2(name = "bid_yield_simple") val bidYieldSimple: Double?,
    @i_2(name = "ask_yield_simple") val askYieldSimple: Double?,
    @i_2(name = "volume_bid") val volumeBid: Double?,
    @i_2(name = "volume_ask") val volumeAsk: Double?,
    @i_2(name = "spread_bid") val spreadBid: Double?,
    @i_2(name = "spread_ask") val spreadAsk: Double?,
    @i_2(name = "ask_duration") val askDuration: Double?,
    @i_2(name = "bid_duration") val bidDuration: Double?,
    @i_2(name = "yield_date") val yieldDate: String?,
    @i_2(name = "total_bid_amount") val totalBidAmount: Double?,
    @i_2(name = "total_ask_amount") val totalAskAmount: Double?,
    @i_2(name = "bid_best_price") val bidBestPrice: Double?,
    @i_2(name = "ask_best_price") val askBestPrice: Double?,
    @i_2(name = "bid_best_yield") val bidBestYield: Double?,
    @i_2(name = "ask_best_yield") val askBestYield: Double?,
    @i_2(name = "ask_best_yield_simple") val askBestYieldSimple: Double?,
    @i_2(name = "bid_best_yield_simple") val bidBestYieldSimple: Double?,
    @i_2(name = "bid_best_spread") val bidBestSpread: Double?,
    @i_2(name = "ask_best_spread") val askBestSpread: Double?,
    @i_2(name = "bid_best_duration") val bidBestDuration: Double?,
    @i_2(name = "ask_best_duration") val askBestDuration: Double?,
    @i_2(name = "bid_premium_effective_monthly") val bidPremiumEffectiveMonthly: Double?,
    @i_2(name = "ask_premium_effective_monthly") val askPremiumEffectiveMonthly: Double?,
    @i_2(name = "bid_best_premium_effective_monthly") val bidBestPremiumEffectiveMonthly: Double?,
    @i_2(name = "ask_best_premium_effective_monthly") val askBestPremiumEffectiveMonthly: Double?,
    val principal: Double?,
    val ccy: String,
    val rates: MarketRatesDto?
) {
    // isin is non-null here, but the marketData reference that holds this object may itself be
    // null.
    data class MarketDataDto(
        val isin: String
    )

    // values may be null, so rates can be present yet hold no rates.
    data class MarketRatesDto(
        val values: RateValuesDto?
    ) {
        /**
         * Only EUR and USD are modelled, and either may be null.
         */
        data class RateValuesDto(
            @i_2(name = "EUR") val eur: Double?,
            @i_2(name = "USD") val usd: Double?
        )
    }
}
