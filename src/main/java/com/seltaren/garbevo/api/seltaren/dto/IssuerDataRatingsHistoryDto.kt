/*
 * Wraps ratings history in two list levels: data holds a list of issuers, and each issuer holds
 * its own list of ratings history entries.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class IssuerDataRatingsHistoryDto(
    val data: IssuerIdInfoDto
) {
    data class IssuerIdInfoDto(
        val issuerIdInfo: List<RatingsHistoryIssuerDto>
    )

    data class RatingsHistoryIssuerDto(
        val ratingsHistory: List<RatingsHistoryDto>
    )
}
