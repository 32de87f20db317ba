package bondchart

import bond.model.ChartType
import bond.model.Period

/** What the bond card's chart section (signin.BondChartSection) asks of its screen. */
sealed interface BondChartAction {
    /** Show or hide the chart. */
    data object ToggleChart : BondChartAction

    /** Plot [period]. */
    data class SelectPeriod(val period: Period) : BondChartAction

    /** Switch from [valueType] (the one plotted) to the other. */
    data class ToggleValueType(val valueType: ChartType) : BondChartAction

    /** Load the chart again after a failure. */
    data object Retry : BondChartAction
}
