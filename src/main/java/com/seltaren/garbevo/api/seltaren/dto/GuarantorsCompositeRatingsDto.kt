/*
 * A composite rating with its national rating and scale, each nullable.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class GuarantorsCompositeRatingsDto(
    val rating: String?,
    val nationalRating: String?,
    val nationalRatingScale: String?,
)
