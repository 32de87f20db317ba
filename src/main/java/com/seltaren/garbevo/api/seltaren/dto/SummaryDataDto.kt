/*
 * Nests BondsSummaryDto under summary, and SummaryDto holds this as its data field.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class SummaryDataDto(val summary: BondsSummaryDto)
