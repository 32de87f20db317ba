/*
 * Retrofit interface that posts a GraphQL query to a catalog endpoint to find which ISINs match
 * visible assets. The query text and its variables travel together in RequestBody.
 */
package com.seltaren.garbevo.api.seltaren.client

import com.seltaren.garbevo.api.seltaren.dto.AlfaBondCheckDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AlfaApiService {
    @POST("api/v1/emitents-catalog/graphql")
    suspend fun checkBondAvailability(@Body request: RequestBody): Response<AlfaBondCheckDto>

    data class RequestBody(
        val query: String,
        val variables: Map<String, Any>
    )

    companion object {
        // Callers must put a list of strings under the key "isins" in RequestBody.variables to
        // bind $isins.
        const val CHECK_BOND_AVAILABILITY =
            "query CheckBondAvailability(\$isins: [String!]!) {getAssets(filter: { ISIN: { in: \$isins }, isVisible: { eq: true } }) {  assets {   id  } }}"
    }
}
