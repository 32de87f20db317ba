/*
 * Declares Retrofit calls that fetch a user by id and register a user with an optional email and
 * name. Both return Response, so callers must check the HTTP status themselves.
 */
package com.seltaren.garbevo.api.seltaren.client

import com.squareup.moshi.Json
import com.seltaren.garbevo.api.seltaren.dto.UserDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface UserApiService {

    @GET("api/v1/bondana/apple-id/{userId}")
    suspend fun fetchUser(
        @Path("userId") id: String,
    ): Response<UserDto>

    @POST("api/v1/bondana/apple-id")
    suspend fun registerAppleId(
        @Body body: RequestBody,
    ): Response<Boolean>

    /**
     * registerAppleId uses this nested RequestBody because okhttp3.RequestBody is not imported
     * here.
     */
    data class RequestBody(
        val user: String,
        val email: String?,
        @Json(name = "first_name")
        val firstName: String?,
        @Json(name = "last_name")
        val lastName: String?,
    )
}
