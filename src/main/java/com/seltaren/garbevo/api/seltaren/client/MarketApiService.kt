/*
 * Retrofit interface for market data. Posting ISINs with bid and ask volumes and a currency
 * returns live quotes, and a GET lists MOEX ISINs. Both calls return Response, so callers check
 * the HTTP status themselves.
 */
package com.seltaren.garbevo.api.seltaren.client

import com.seltaren.garbevo.api.seltaren.dto.LiveMarketQuoteDto
import com.seltaren.garbevo.api.seltaren.dto.MoexIsinsDto
import com.squareup.moshi.Json
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface MarketApiService {

    @POST("api/v3/market-data/volume_data")
    suspend fun fetchVolumeData(@Body body: RequestBody): Response<List<LiveMarketQuoteDto>>

    @GET("api/v3/market-data/moex/isins")
    suspend fun fetchMoexIsins(): Response<MoexIsinsDto>

    /**
     * Moshi writes the annotated fields under snake_case names, and onlyRequestedVolume is sent as
     * false unless set.
     */
    data class RequestBody(
        val isins: List<String>,
        @Json(name = "n_bid") val volumeBid: Double,
        @Json(name = "n_ask") val volumeAsk: Double,
        val ccy: String,
        @Json(name = "only_requested_volume") val onlyRequestedVolume: Boolean = false,
    )
}
