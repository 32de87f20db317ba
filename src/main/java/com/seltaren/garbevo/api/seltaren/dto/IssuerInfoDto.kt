package com.seltaren.garbevo.api.seltaren.dto

/**
 * Every field is nullable, seltarenId included, so callers must handle missing values.
 */
data class IssuerInfoDto(
    val seltarenId: Int?,
    val issuer: String?,
    val issuerRu: String?,
    val fullName: String?,
    val fullNameRu: String?,
    val inn: String?,
    val lei: String?,
    val websiteLink: String?,
    val type: String?,
    val country: String?,
    val sector: String?,
    val ratings: IssuerRatingsDto?
)
