/*
 * Wraps one ISIN string, with data-class equality, hashing and copy.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class SearchDto(val isin: String)
