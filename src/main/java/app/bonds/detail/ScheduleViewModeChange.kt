/*
 * Event that ChangeEmitter builds from a ViewMode for kind 2, and from a Boolean table toggle for
 * any kind other than 0 and 1.
 */
package app.bonds.detail

import app.bond.chart.ViewModeHolder
import app.ixmerex.CardBondInfo

data class ScheduleViewModeChange(
    val bondInfo: CardBondInfo,
    val change: ViewModeHolder
) : BondChange
