/*
 * Adapts a composable's one-argument event into a BondChange for a fixed bondInfo, forwards it to
 * callback and returns Unit. kind is set at construction and picks both the expected argument type
 * and the change it builds: 0 for RoleChanged, 1 for ExpandChange, 2 for ViewMode, and any other
 * value for a Boolean table toggle.
 */
package app.bonds.detail

import app.bond.chart.ExpandChange
import app.bond.chart.RoleChanged
import app.bond.chart.TableViewMode
import app.bond.chart.ViewMode
import app.bond.chart.ViewModeHolder
import app.ixmerex.CardBondInfo

class ChangeEmitter(
    val bondInfo: CardBondInfo,
    val callback: (Any?) -> Any?,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * An argument of the wrong type for this kind throws ClassCastException before callback runs.
     * Example: kind 3 with true sends ScheduleViewModeChange(bondInfo,
     * ViewModeHolder(TableViewMode(true))).
     */
    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                val modeChanged = o as RoleChanged
                callback.invoke(RatingsViewModeChange(bondInfo, modeChanged))
            }

            1 -> {
                val change = o as ExpandChange
                callback.invoke(CouponFormulaExpandChange(bondInfo, change))
            }

            2 -> {
                val modeChanged = o as ViewMode
                callback.invoke(ScheduleViewModeChange(bondInfo, ViewModeHolder(modeChanged)))
            }

            else -> {
                val change = o as Boolean
                callback.invoke(
                    ScheduleViewModeChange(
                        bondInfo,
                        ViewModeHolder(
                            TableViewMode(
                                change
                            )
                        )
                    )
                )
            }
        }
        return Unit
    }

}
