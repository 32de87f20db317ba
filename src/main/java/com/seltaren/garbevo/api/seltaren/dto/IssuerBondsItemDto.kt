/*
 * Holds a dated list of an issuer's bonds, each with an ISIN and optional info and daily parts.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class IssuerBondsItemDto(
    val date: String,
    val issuerInfo: IssuerInfoDto?,
    val bonds: List<BondDto>
) {
    /**
     * Inside this class, IssuerInfoDto means this nested type, not the package-level one with more
     * fields.
     */
    data class IssuerInfoDto(
        val seltarenId: Int?
    )

    data class BondDto(
        val isin: String,
        val info: BondInfoDto?,
        val daily: BondDailyDto?
    )

    data class BondInfoDto(
        val ccy: String,
        val amountOutstandingLC: Double?,
        val status: String?
    )

    data class BondDailyDto(
        val date: String
    )
}
