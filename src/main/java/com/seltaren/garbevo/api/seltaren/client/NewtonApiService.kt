/*
 * Retrofit interface that posts filters plus an amount, currency, term and strategy list to a bond
 * adviser endpoint and gets one AdvisedBondDto back. An HTTP error is raised as an exception
 * instead of returned.
 */
package com.seltaren.garbevo.api.seltaren.client

import com.seltaren.garbevo.api.seltaren.dto.AdvisedBondDto
import com.squareup.moshi.Json
import retrofit2.http.Body
import retrofit2.http.POST

interface NewtonApiService {
    @POST("api/v4/newton/adviser/moex/bonds/filter")
    suspend fun filterAdvisedBonds(
        @Body body: BondsRequestBody
    ): AdvisedBondDto

    /**
     * Only requiredFields is renamed, to required_fields.
     */
    data class BondsRequestBody(
        val filters: List<Map<String, Any>>,
        val totalAmount: Double,
        val currency: String,
        val term: String,
        val maxTermOffset: String,
        val strategy: List<String>,
        @Json(name = "required_fields") val requiredFields: List<String>,
    )
}
