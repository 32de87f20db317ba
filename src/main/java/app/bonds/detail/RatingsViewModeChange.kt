/*
 * Event that ChangeEmitter kind 0 builds, pairing a bond with a RoleChanged from its ratings row.
 */
package app.bonds.detail

import app.bond.chart.RoleChanged
import app.ixmerex.CardBondInfo

data class RatingsViewModeChange(
    val bondInfo: CardBondInfo,
    val change: RoleChanged
) : BondChange
