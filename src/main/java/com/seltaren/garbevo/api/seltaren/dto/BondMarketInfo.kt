/*
 * Pairs a bond ISIN with its currency, and the companion's invoke returns null unless both values
 * are non-null.
 */
package com.seltaren.garbevo.api.seltaren.dto

import bond.model.Currency

data class BondMarketInfo(
    val isin: String,
    val ccy: Currency
) {
    companion object {
        operator fun invoke(isin: String?, ccy: Currency?): BondMarketInfo? =
            if (isin != null && ccy != null) BondMarketInfo(isin, ccy)
            else null
    }
}
