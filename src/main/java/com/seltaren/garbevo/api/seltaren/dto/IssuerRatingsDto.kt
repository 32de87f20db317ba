package com.seltaren.garbevo.api.seltaren.dto

/**
 * Рейтинги эмитента.
 */
data class IssuerRatingsDto(
    val nationalRating: String?,
    val nationalRatingScale: String?,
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
