package com.seltaren.garbevo.api.seltaren.dto

import com.squareup.moshi.Json

/**
 * Only seltarenId and issuer are non-null; issuerRu may be absent.
 */
data class BondListingOrganizerDto(
    @Json(name = "seltaren_id")
    val seltarenId: Int,
    val issuer: String,
    @Json(name = "issuer_ru")
    val issuerRu: String?
)
