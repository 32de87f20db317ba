package com.seltaren.garbevo.api.seltaren.client

import K5.i_2
import com.seltaren.garbevo.api.seltaren.dto.UserDto
import v8.O_2
import x8.a_2
import x8.f
import x8.o_2
import x8.s_2

interface UserApiService {

    /**
     * The parameter name id differs from the {userId} placeholder. Only the s_2 string has to
     * match it.
     */
    @f("api/v1/bondana/apple-id/{userId}")
    suspend fun fetchUser(
        @s_2("userId") id: String,
    ): O_2<UserDto>

    @o_2("api/v1/bondana/apple-id")
    suspend fun registerAppleId(
        @a_2 body: RequestBody,
    ): O_2<Boolean>

    /**
     * Only user is required. email and both name fields may be null.
     */
    data class RequestBody(
        val user: String,
        val email: String?,
        @i_2(name = "first_name")
        val firstName: String?,
        @i_2(name = "last_name")
        val lastName: String?,
    )
}
