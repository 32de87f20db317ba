/*
 * Groups the schedule, ratings, coupon formula, bond chart and broker sub-states into one value;
 * every property is read-only, so updates go through copy.
 */
package app.ixmerex

import app.bond.chart.BondChartViewState
import app.bond.chart.FormulaViewState
import app.bond.chart.RatingsViewState
import app.bond.chart.ScheduleViewState
import app.broker.BrokerViewState

data class IxmeRexViewState(
    val scheduleViewState: ScheduleViewState,
    val ratingsViewState: RatingsViewState,
    val couponViewState: FormulaViewState,
    val bondChartState: BondChartViewState,
    val brokerViewState: BrokerViewState,
)
