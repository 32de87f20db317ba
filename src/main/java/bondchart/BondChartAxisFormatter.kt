package bondchart

import app.bond.chart.BondChartViewState
import app.currency.DateFormatter
import bond.model.Period
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * The chart's x labels: the date of the point at each index of [state], as day and month over the
 * short periods and month and year over the long ones. [chart] is the chart it labels.
 */
class BondChartAxisFormatter(
    val state: BondChartViewState,
    val period: Period,
    val dateFormatter: DateFormatter,
    val chart: LineChart,
) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val date = state.points.getOrNull(Math.round(value))?.toString() ?: return ""
        // ISO dates (yyyy-MM-dd): dd.MM for 30 and 90 days, MM.yy for one and two years.
        if (date.length < 10) return date
        return if (period.days <= 90) "${date.substring(8, 10)}.${date.substring(5, 7)}" else "${date.substring(5, 7)}.${date.substring(2, 4)}"
    }
}
