/*
 * Carries a guarantor's ratings, which may be null when absent.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class GuarantorDto(
    val ratings: GuarantorRatingsDto?,
)
