/*
 * Runs one of nine no-argument actions chosen by n, each writing the shared state holder and
 * reporting to the callback. Branches 0, 1 and 6 reset the holder to a default and report it,
 * branches 2 to 5 send a filter event and then set the holder to false, branch 7 flips a Boolean
 * and any other n switches the table mode.
 */
package app.bond.ui

import androidx.compose.runtime.MutableState
import app.bond.chart.DefaultRole
import app.bond.chart.DefaultTableMode
import app.bond.chart.Role
import app.bond.chart.RoleSelected
import app.bond.chart.TableState
import app.bond.chart.TableViewMode
import app.search.SearchFilter
import bond.model.Filters
import app.search.FilterEvent
import garbevo.settings.FilterEvent2

// n selects which state update and callback this instance performs
class ActionCallback(private val callback: (Any?) -> Unit, private val stateHolder: MutableState<Any?>, private val n: Int): () -> Unit {
    override fun invoke() {
        when (n) {
            0 -> {
                stateHolder.value = SearchFilter.DEFAULT
                callback(FiltersReset)
            }
            1 -> {
                stateHolder.value = Filters.DEFAULT
                callback(stateHolder.value as Filters)
            }

            2 -> {
                // The callback runs before the holder is cleared, the reverse of the reset
                // branches.
                callback(FilterEvent(false))
                stateHolder.value = false
            }
            3 -> {
                callback(FilterEvent(true))
                stateHolder.value = false
            }
            4 -> {
                callback(FilterEvent2(true))
                stateHolder.value = false
            }
            5 -> {
                callback(FilterEvent2(false))
                stateHolder.value = false
            }
            6 -> {
                stateHolder.value = DefaultRole
                callback(RoleSelected(stateHolder.value as Role))
            }
            7 -> {
                // The holder must already hold a Boolean; e.g. true becomes false and false is
                // reported.
                stateHolder.value = !(stateHolder.value as Boolean)
                callback(stateHolder.value as Boolean)
            }
            else -> {
                val value = stateHolder.value as TableState
                // toggles between the default table mode and the table view mode
                val mode = when (value.mode) {
                    // Entering view mode always starts with TableViewMode(false), and any view
                    // mode goes back to the default.
                    DefaultTableMode -> TableViewMode(false)
                    is TableViewMode -> DefaultTableMode
                }
                stateHolder.value = (stateHolder.value as TableState).copy(mode = mode)
                callback(mode)
            }
        }
    }
}
