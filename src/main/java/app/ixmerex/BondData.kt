/*
 * Groups one bond with its live quote calculator, which may be null, and its portfolio amounts.
 */
package app.ixmerex

import bond.model.Bond
import bond.model.BondInListAmountCollection
import bond.model.QuoteCalculator

data class BondData(
    val bond: Bond,
    val liveQuote: QuoteCalculator?,
    val portfolioAmounts: BondInListAmountCollection
)
