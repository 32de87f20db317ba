/*
 * Declares Retrofit suspend endpoints for reports. Three calls upload a raw file body to a
 * broker-specific parse path, with the file format as the last path segment, and return a
 * ParsedBrokerReportDto. A fourth call posts an author, a named portfolio of items and optional
 * parameters to request a portfolio report, and returns a Boolean. The nested data classes define
 * that request's JSON shape, where Json annotations map camelCase properties to snake_case keys.
 */
package com.seltaren.garbevo.api.seltaren.client

import com.squareup.moshi.Json
import com.seltaren.garbevo.api.seltaren.dto.ParsedBrokerReportDto
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ReportsApiService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL; the other two parse calls behave the same, but the relative paths below do
     * not.
     */
    @POST("/api/v1/bondana/broker_report/parse/scb/{file_type}")
    suspend fun parseScbBrokerReport(
        @Path("file_type") fileType: String,
        @Body fileBody: RequestBody,
    ): ParsedBrokerReportDto

    @POST("/api/v1/bondana/broker_report/parse/vtb/{file_type}")
    suspend fun parseVtbBrokerReport(
        @Path("file_type") fileType: String,
        @Body fileBody: RequestBody,
    ): ParsedBrokerReportDto

    @POST("/api/v1/bondana/broker_report/parse/t_bank/{file_type}")
    suspend fun parseTBankBrokerReport(
        @Path("file_type") fileType: String,
        @Body fileBody: RequestBody,
    ): ParsedBrokerReportDto

    @POST("api/v1/bondana/portfolio_report")
    suspend fun createPortfolioReport(@Body filters: ReportRequestBody): Boolean

    data class ReportRequestBody(
        val author: Author,
        val data: Portfolio,
        val params: Parameters,
    ) {
        /**
         * Empty companion objects let companion extension functions, such as factories, be
         * declared on these types.
         */
        companion object {}

        data class Portfolio(
            val type: String,
            val name: String,
            val list: List<Item>
        ) {

            data class Item(
                val type: String,
                val isin: String,
                val quantity: Int,
                val price: Double,
            ) {
                companion object
            }
        }

        data class Parameters(
            @Json(name = "next_months")
            val nextMonths: Int?,
            val whitelist: List<String>?,
            @Json(name = "term_offset_days")
            val termOffsetDays: Int?,
            @Json(name = "max_advises")
            val maxAdvises: Int?,
            @Json(name = "yield_changes_bps")
            val yieldChangesBps: List<Int>?,
        ) {
            companion object {
                /**
                 * JvmField exposes default to Java as a static field instead of a getter; every
                 * parameter is null, so no setting is given a value.
                 */
                @JvmField
                val default = Parameters(
                    nextMonths = null,
                    whitelist = null,
                    termOffsetDays = null,
                    maxAdvises = null,
                    yieldChangesBps = null
                )
            }
        }

        data class Author(
            val email: String,
            @Json(name = "last_name")
            val lastName: String?,
            @Json(name = "first_name")
            val firstName: String?
        )
    }
}
