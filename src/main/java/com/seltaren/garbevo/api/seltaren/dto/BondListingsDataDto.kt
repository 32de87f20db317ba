/*
 * Wraps the listings list that BondListingsQueryDto carries as its data.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class BondListingsDataDto(
    val listings: List<BondListingDto>
)
