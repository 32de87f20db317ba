/*
 * Bundles card and issuer info, either of which may be null, with portfolio amounts and bond chart
 * state.
 */
package app.ixmerex

import app.bond.chart.BondChartViewState
import bond.model.BondInListAmountCollection

data class CardBondInfoData(
    val cardBondInfo: CardBondInfo?,
    val issuerInfo: CardIssuerInfo?,
    val portfolioAmounts: BondInListAmountCollection,
    val bondChart: BondChartViewState
)
