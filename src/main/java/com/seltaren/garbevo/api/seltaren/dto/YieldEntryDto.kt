/*
 * Immutable record of one yield entry; every field is nullable, and dates stay strings.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class YieldEntryDto(
    val type: String?,
    val date: String?,
    val yieldCalcDate: String?,
    val `yield`: Double?,
    val yieldType: String?,
    val spread: Double?,
    val duration: Double?
)
