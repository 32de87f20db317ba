/*
 * Pairs a today string with an integer counter and has no serialization annotation.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class BondSummary(
    val today: String,
    val counter: Int
)
