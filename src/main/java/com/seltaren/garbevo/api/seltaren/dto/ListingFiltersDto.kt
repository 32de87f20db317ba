/*
 * Pairs a filter name with values of any type, unlike the string values in FiltersDto.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class ListingFiltersDto(
    val name: String,
    val values: List<Any>
)
