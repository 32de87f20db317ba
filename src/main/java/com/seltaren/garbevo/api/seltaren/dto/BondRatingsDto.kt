/*
 * Holds a bond's composite and national ratings plus per-agency ratings, each paired with a date
 * or an outlook; every field is a nullable string.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class BondRatingsDto(
    val compositeRating: String?,
    val nationalRating: String?,
    val nationalRatingScale: String?,
    val acraRating: String?,
    val acraRatingDate: String?,
    val nraRating: String?,
    val nraRatingDate: String?,
    val raexRating: String?,
    val raexRatingDate: String?,
    val ftcRating: String?,
    val ftcOutlook: String?,
    val mdyRating: String?,
    val mdyOutlook: String?,
    val spRating: String?,
    val spOutlook: String?,
    val ncrRating: String?,
    val ncrRatingDate: String?,
)
