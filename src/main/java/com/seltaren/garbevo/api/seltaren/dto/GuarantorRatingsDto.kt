/*
 * Holds a guarantor's national rating plus, for each of four agencies, a rating, its date and
 * outlook; every field is a nullable string.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class GuarantorRatingsDto(
    val nationalRating: String?,
    val acraRating: String?,
    val acraRatingDate: String?,
    val acraOutlook: String?,
    val raexRating: String?,
    val raexRatingDate: String?,
    val raexOutlook: String?,
    val nraRating: String?,
    val nraRatingDate: String?,
    val nraOutlook: String?,
    val ncrRating: String?,
    val ncrRatingDate: String?,
    val ncrOutlook: String?,
)
