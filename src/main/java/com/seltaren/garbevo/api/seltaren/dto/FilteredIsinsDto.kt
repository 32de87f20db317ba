/*
 * Wraps a single list of strings as its result.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class FilteredIsinsDto(
    val result: List<String>
)
