/*
 * Adapts a one-argument callback, with n picking how the incoming value is cast or wrapped before
 * it is forwarded. Most branches only cast, which throws ClassCastException on a value of another
 * type; others wrap the value in an event class or pass on one of its fields.
 */
package app.bond.ui

import app.bond.chart.MatrixViewMode
import app.bond.chart.RoleChanged
import app.bond.chart.ViewMode
import app.bonds.detail.ShowBondMenuView
import app.bonds.detail.ShowBrokerBondPage
import app.search.MarketOption
import app.search.Matrix2
import app.search.RatingsOption
import app.ui.card.MarketOptionChange
import app.ui.card.MatrixUpdate
import app.ui.card.RatingsOptionChange
import bond.model.SpreadSetting
import garbevo.settings.BrokerEvent

// n selects which event conversion this instance performs before forwarding to the callback
class EventMapper(private val callback: (Any?) -> Unit, private val n: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (n) {
            0 -> callback(it as Boolean)
            1 -> callback(it as H0.u_2)
            // Forwards true only when a() on the value returns true; otherwise nothing is sent.
            2 -> (it as c0.m_2).takeIf { m -> m.a() }?.let { callback(true) }
            3 -> callback((it as TabItem).tab)
            4 -> callback((it as ListMenuModel).state)
            5 -> callback(it as UiEventMarker)
            6 -> callback(OptionSelection(Spread(SpreadSetting(it as Boolean))))
            7 -> callback(it as BrokerEvent)
            8 -> callback(it as BrokerEvent)
            9 -> callback(it as BrokerEvent)
            10 -> callback(MarketOptionChange(it as MarketOption))
            11 -> callback(MatrixUpdate(it as Matrix2))
            12 -> callback(RatingsOptionChange(it as RatingsOption))
            else -> {
                // Any n above 12 lands here; a matrix view mode opens the broker page at its
                // position, and a role change opens the bond menu.
                when (val mode = it as ViewMode) {
                    is MatrixViewMode -> callback(ShowBrokerBondPage(mode.position, mode.bond))
                    is RoleChanged -> callback(ShowBondMenuView(mode.bond))
                }
            }
        }
    }
}
