/*
 * Wraps a non-null list of bonds, nested under BondsDto's data field.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class BondsDataDto(
    val bonds: List<BondDto>
)
