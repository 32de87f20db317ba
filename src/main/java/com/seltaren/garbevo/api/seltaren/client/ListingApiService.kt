/*
 * Retrofit interface for bond listing filters: one call fetches the available filter definitions,
 * the other posts the chosen filters and gets back a list of strings.
 */
package com.seltaren.garbevo.api.seltaren.client

import com.seltaren.garbevo.api.seltaren.dto.ListingFiltersDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ListingApiService {
    @GET("api/v1/listing/bond/filters")
    suspend fun fetchFilters(): List<ListingFiltersDto>

    @POST("api/v1/listing/bond/filters/apply/last")
    suspend fun applyLastFilters(@Body filters: FiltersBody): List<String>

    data class FiltersBody(val filters: List<Map<String, Any>>)
}
