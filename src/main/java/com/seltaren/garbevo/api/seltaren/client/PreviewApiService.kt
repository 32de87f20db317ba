/*
 * Retrofit interface that posts a URI to a relative "generate" endpoint and returns the share
 * preview wrapped in Response.
 */
package com.seltaren.garbevo.api.seltaren.client

import com.seltaren.garbevo.api.seltaren.dto.SharePreviewDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PreviewApiService {
    @POST("generate")
    suspend fun generatePreview(
        @Body body: ShareUriRequestBody
    ): Response<SharePreviewDto>

    data class ShareUriRequestBody(val uri: String)
}
