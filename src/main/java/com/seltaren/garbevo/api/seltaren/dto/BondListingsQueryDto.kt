/*
 * Top-level wrapper whose data field holds the BondListingsDataDto listings.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class BondListingsQueryDto(
    val data: BondListingsDataDto
)
