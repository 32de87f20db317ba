/*
 * Wraps a single required BondSummary value under the bonds field.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class BondsSummaryDto(
    val bonds: BondSummary,
)
