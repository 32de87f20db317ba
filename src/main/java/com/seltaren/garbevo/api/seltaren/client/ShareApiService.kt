package com.seltaren.garbevo.api.seltaren.client

import com.seltaren.garbevo.api.seltaren.dto.SharedDataDto
import com.seltaren.garbevo.model.ShareAuthor
import com.seltaren.garbevo.model.ShareListData
import v8.O_2
import x8.a_2
import x8.f
import x8.o_2
import x8.s_2

interface ShareApiService {

    /**
     * The Kotlin parameter is named uri but fills the {id} placeholder. Only the s_2 string has to
     * match the path.
     */
    @f("api/v1/bondana/share/uri/{id}")
    suspend fun fetchSharedData(
        @s_2("id") uri: String,
    ): O_2<SharedDataDto>

    @o_2("api/v1/bondana/share/create_uri")
    suspend fun createShareUri(
        @a_2 body: ShareUriRequestBody,
    ): O_2<String>

    data class ShareUriRequestBody(
        val author: ShareAuthor,
        val data: ShareListData,
    ) {
        companion object
    }
}
