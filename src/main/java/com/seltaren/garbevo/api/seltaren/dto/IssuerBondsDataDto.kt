/*
 * Wraps a non-null list of bond items, which may be empty.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class IssuerBondsDataDto(
    val issuerIdBonds: List<IssuerBondsItemDto>
)
