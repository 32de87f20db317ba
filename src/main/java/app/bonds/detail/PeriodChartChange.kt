/*
 * BondChange value holding only a Period, with no CardBondInfo attached.
 */
package app.bonds.detail

import bond.model.Period

data class PeriodChartChange(
    val period: Period
) : BondChange
