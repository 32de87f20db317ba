/*
 * Event that ChangeEmitter kind 1 builds, pairing a bond with an ExpandChange from its coupon row.
 */
package app.bonds.detail

import app.bond.chart.ExpandChange
import app.ixmerex.CardBondInfo

data class CouponFormulaExpandChange(
    val bondInfo: CardBondInfo,
    val change: ExpandChange
) : BondChange
