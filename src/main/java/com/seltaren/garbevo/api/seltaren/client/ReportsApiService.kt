package com.seltaren.garbevo.api.seltaren.client

import K5.i_2
import com.seltaren.garbevo.api.seltaren.dto.ParsedBrokerReportDto
import e8.z_2
import x8.a_2
import x8.o_2
import x8.s_2

interface ReportsApiService {

    /**
     * The three parse routes differ only in the broker segment. The string given to s_2 must match
     * the {file_type} placeholder exactly, so rename both together.
     */
    @o_2("/api/v1/bondana/broker_report/parse/scb/{file_type}")
    suspend fun parseScbBrokerReport(
        @s_2("file_type") fileType: String,
        @a_2 fileBody: z_2,
    ): ParsedBrokerReportDto

    @o_2("/api/v1/bondana/broker_report/parse/vtb/{file_type}")
    suspend fun parseVtbBrokerReport(
        @s_2("file_type") fileType: String,
        @a_2 fileBody: z_2,
    ): ParsedBrokerReportDto

    @o_2("/api/v1/bondana/broker_report/parse/t_bank/{file_type}")
    suspend fun parseTBankBrokerReport(
        @s_2("file_type") fileType: String,
        @a_2 fileBody: z_2,
    ): ParsedBrokerReportDto

    @o_2("api/v1/bondana/portfolio_report")
    suspend fun createPortfolioReport(@a_2 filters: ReportRequestBody): Boolean

    data class ReportRequestBody(
        val author: Author,
        val data: Portfolio,
        val params: Parameters,
    ) {
        /**
         * An empty companion object still allows companion extension functions to be declared on
         * this type.
         */
        companion object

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
            @i_2(name = "next_months")
            val nextMonths: Int?,
            val whitelist: List<String>?,
            @i_2(name = "term_offset_days")
            val termOffsetDays: Int?,
            @i_2(name = "max_advises")
            val maxAdvises: Int?,
            @i_2(name = "yield_changes_bps")
            val yieldChangesBps: List<Int>?,
        ) {
            companion object {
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
            @i_2(name = "last_name")
            val lastName: String?,
            @i_2(name = "first_name")
            val firstName: String?
        )
    }
}
