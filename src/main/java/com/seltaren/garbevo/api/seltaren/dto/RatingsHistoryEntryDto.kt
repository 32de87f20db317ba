/*
 * Holds a date string and four nullable rating and outlook string pairs: raex, acra, nra and ncr.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class RatingsHistoryEntryDto(
    val date: String?,
    val raexRating: String?,
    val raexOutlook: String?,
    val acraRating: String?,
    val acraOutlook: String?,
    val nraRating: String?,
    val nraOutlook: String?,
    val ncrRating: String?,
    val ncrOutlook: String?,
)
