/*
 * Holds one live market quote parsed from JSON with Moshi. The outer class carries bid and ask
 * figures, a nested market data object with the ISIN, and nested rates for EUR and USD. @Json
 * names map snake_case keys onto camelCase properties, and properties without it use their own
 * names as keys.
 */
package com.seltaren.garbevo.api.seltaren.dto

import com.squareup.moshi.Json

/**
 * ccy is the only non-null top-level property, so a quote without a ccy key cannot be built. Every
 * other value, including yieldDate kept as a raw string, may come back null.
 */
data class LiveMarketQuoteDto(
    @Json(name = "market_data") val marketData: MarketDataDto?,
    @Json(name = "bid_yield") val bidYield: Double?,
    @Json(name = "ask_yield") val askYield: Double?,
    @Json(name = "bid_yield_simple") val bidYieldSimple: Double?,
    @Json(name = "ask_yield_simple") val askYieldSimple: Double?,
    @Json(name = "volume_bid") val volumeBid: Double?,
    @Json(name = "volume_ask") val volumeAsk: Double?,
    @Json(name = "spread_bid") val spreadBid: Double?,
    @Json(name = "spread_ask") val spreadAsk: Double?,
    @Json(name = "ask_duration") val askDuration: Double?,
    @Json(name = "bid_duration") val bidDuration: Double?,
    @Json(name = "yield_date") val yieldDate: String?,
    @Json(name = "total_bid_amount") val totalBidAmount: Double?,
    @Json(name = "total_ask_amount") val totalAskAmount: Double?,
    @Json(name = "bid_best_price") val bidBestPrice: Double?,
    @Json(name = "ask_best_price") val askBestPrice: Double?,
    @Json(name = "bid_best_yield") val bidBestYield: Double?,
    @Json(name = "ask_best_yield") val askBestYield: Double?,
    @Json(name = "ask_best_yield_simple") val askBestYieldSimple: Double?,
    @Json(name = "bid_best_yield_simple") val bidBestYieldSimple: Double?,
    @Json(name = "bid_best_spread") val bidBestSpread: Double?,
    @Json(name = "ask_best_spread") val askBestSpread: Double?,
    @Json(name = "bid_best_duration") val bidBestDuration: Double?,
    @Json(name = "ask_best_duration") val askBestDuration: Double?,
    @Json(name = "bid_premium_effective_monthly") val bidPremiumEffectiveMonthly: Double?,
    @Json(name = "ask_premium_effective_monthly") val askPremiumEffectiveMonthly: Double?,
    @Json(name = "bid_best_premium_effective_monthly") val bidBestPremiumEffectiveMonthly: Double?,
    @Json(name = "ask_best_premium_effective_monthly") val askBestPremiumEffectiveMonthly: Double?,
    val principal: Double?,
    val ccy: String,
    val rates: MarketRatesDto?
) {
    // isin is non-nullable, so a market_data object without it fails to parse, while a missing
    // market_data simply becomes null.
    data class MarketDataDto(
        val isin: String
    )

    data class MarketRatesDto(
        val values: RateValuesDto?
    ) {
        /**
         * Reads the upper-case EUR and USD keys inside values; Moshi skips any other currency keys
         * by default.
         */
        data class RateValuesDto(
            @Json(name = "EUR") val eur: Double?,
            @Json(name = "USD") val usd: Double?
        )
    }
}
