package app.ixmerex

import bond.model.ChartType
import bond.model.Period

/** The bond card chart's settings as the view model holds them: shown or hidden, type and period. */
data class YieldSettings(
    val enabled: Boolean,
    val chartType: ChartType,
    val period: Period,
) {
    /** The names the chart section (signin.BondChartSection) reads them by. */
    val expanded get() = enabled
    val chartKind get() = period
    val valueType get() = chartType
}
