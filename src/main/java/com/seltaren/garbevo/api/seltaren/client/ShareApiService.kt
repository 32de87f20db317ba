/*
 * Declares Retrofit calls that read shared data by id and create a share URI from an author and
 * list data. Both return Response, so non-2xx statuses come back as values for the caller to check
 * instead of being thrown.
 */
package com.seltaren.garbevo.api.seltaren.client

import com.seltaren.garbevo.api.seltaren.dto.SharedDataDto
import com.seltaren.garbevo.model.ShareAuthor
import com.seltaren.garbevo.model.ShareListData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ShareApiService {

    @GET("api/v1/bondana/share/uri/{id}")
    suspend fun fetchSharedData(
        @Path("id") uri: String,
    ): Response<SharedDataDto>

    @POST("api/v1/bondana/share/create_uri")
    suspend fun createShareUri(
        @Body body: ShareUriRequestBody,
    ): Response<String>

    data class ShareUriRequestBody(
        val author: ShareAuthor,
        val data: ShareListData,
    ) {
        companion object
    }
}
