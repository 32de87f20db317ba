/*
 * Pairs a filter name with its list of string values.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class FiltersDto(
    val name: String,
    val values: List<String>
)
