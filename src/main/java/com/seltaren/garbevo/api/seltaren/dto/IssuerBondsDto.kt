/*
 * Outer wrapper holding IssuerBondsDataDto in a required data field.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class IssuerBondsDto(
    val data: IssuerBondsDataDto
)
