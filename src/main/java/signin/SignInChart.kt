// The bond card's chart section, moved out of SignInScreens.kt, where R8 had merged it; it is built with the card.
package signin

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.emoji2.text.flatbuffer.MetadataList
import bondchart.BondChartAction
import bondchart.BondChartAxisFormatter
import app.bond.chart.BondChartViewState
import app.ixmerex.YieldSettings
import bond.model.ChartType
import bond.model.Period
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.gms.common.GoogleApiAvailability
import common.RetryContent
import common.findActivity
import core.AccountNotFound
import common.AppIcon
import app.currency.DateFormatter
import core.LoadError
import core.SignInCancelled
import dialogs.AccountNotFoundDialog
import app.login.LoginViewModel
import login.PlayServicesAvailable
import login.PlayServicesNotSupported
import login.PlayServicesOk
import login.PlayServicesState
import login.SearchState
import loginstate.ErrorState
import loginstate.LoadingState
import loginstate.SearchUiState
import loginstate.SignInRequired
import onboarding.OnboardingState
import uikit.BodyText
import uikit.ChartLoading
import uikit.DescriptionText
import uikit.DisplayText
import uikit.HeadlineText
import uikit.LoadingScreen
import uikit.SubtitleText
import uikit.TopBarTitleText
import java.io.IOException
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import kotlin.math.min


/**
 * Draws the chart section's header bar and, when the settings say expanded, the chart below it.
 * Every tap goes to onAction as a BondChartAction, so the section keeps no state of its own and
 * changes only when new settingBondChartState and bondChartState values arrive.
 */
@Composable
fun BondChartSection(
    modifier: Modifier,
    dateTimeFormatter: DateFormatter?,
    onAction: (BondChartAction) -> Unit,
    settingBondChartState: YieldSettings,
    bondChartState: BondChartViewState
) {
    // Both remembers are keyed on their argument, so they yield the current settings and chart
    // state on every recomposition, not the first ones seen.
    val settingState = remember(settingBondChartState) { settingBondChartState }
    val chartState = remember(bondChartState) { bondChartState }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .animateContentSize()
            .padding(8.dp)
    ) {
        // The whole bar is one tap target: clicking anywhere on it asks the screen to flip the
        // expanded flag.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(5.dp))
                .clickable { onAction(BondChartAction.ToggleChart) }
                .fillMaxWidth()
                .height(24.dp)
                .border(0.5.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(5.dp)),
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val expanded = settingBondChartState.expanded
                val title = if (expanded) {
                    stringResource(2131820755)
                } else {
                    stringResource(2131820955)
                }
                // The arrow points down while collapsed and is turned over while expanded.
                val iconModifier = if (expanded) Modifier.rotate(180f) else Modifier
                SubtitleText(text = title, color = MaterialTheme.colorScheme.primary)
                Spacer(Modifier.width(8.dp))
                Icon(
                    painter = painterResource(AppIcon.ArrowDown.icon()),
                    contentDescription = "show icon",
                    modifier = iconModifier,
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }

        // When collapsed, the content is not composed at all, so its chart view is dropped and
        // built anew on the next expand.
        if (settingState.expanded) {
            BondChartContent(settingState, chartState, dateTimeFormatter, onAction)
        }
    }
}

/**
 * Lays out the period tabs and the value-type switch, then one of three bodies chosen by
 * bondChartState: a loader while loading, a retry button after a failure, otherwise the line
 * chart. isLoading is checked before isError, so a state with both flags shows the loader.
 */
@Composable
fun BondChartContent(
    settingBondChartState: YieldSettings,
    bondChartState: BondChartViewState,
    dateTimeFormatter: DateFormatter?,
    onAction: (BondChartAction) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    val configuration = LocalConfiguration.current
    // The chart takes 30% of the screen height, held between 150 and 200 dp. A 600 dp screen gives
    // 180 dp, 800 dp gives 240 clamped to 200, and 400 dp gives 120 raised to 150.
    val screenHeight = remember(configuration.screenHeightDp) {
        (0.3f * configuration.screenHeightDp).coerceIn(150f, 200f)
    }

    Spacer(Modifier.height(12.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tabs share this row's width equally through weight(1f), leaving the value-type
        // switch its natural width at the end.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // One selectable tab per Period entry, in declaration order.
            for (period in Period.entries) {
                // The tab matching the settings' chartKind gets onSurface text on a raised
                // background; the others get primary text on a transparent one.
                val selected = period == settingBondChartState.chartKind
                // Previews have no resources to resolve the period titles.
                val label = if (!LocalInspectionMode.current) {
                    period.title.asString(context)
                } else {
                    // Preview labels are chosen by ordinal, so a fifth Period entry would throw
                    // in previews.
                    when (period.ordinal) {
                        0 -> "30 \u0434"
                        1 -> "90 \u0434"
                        2 -> "1 \u0433"
                        3 -> "2 \u0433"
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                val textColor = if (selected) {
                    MaterialTheme.colorScheme.onSurface
                } else {
                    MaterialTheme.colorScheme.primary
                }
                val background = if (selected) {
                    MaterialTheme.colorScheme.surfaceContainerHigh
                } else {
                    Color.Transparent
                }
                // Tapping a tab sends SelectPeriod even for the tab that is already selected.
                BodyText(
                    text = label,
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .background(background, RoundedCornerShape(6.dp))
                        .clickable { onAction(BondChartAction.SelectPeriod(period)) }
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                        .weight(1f),
                    color = textColor,
                    textAlign = TextAlign.Center
                )
            }
        }
        Spacer(Modifier.width(16.dp))
        // The switch sends the value type currently plotted; ToggleValueType then moves to the
        // other one.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .clip(RoundedCornerShape(6.dp))
                .clickable { onAction(BondChartAction.ToggleValueType(settingBondChartState.valueType)) }
        ) {
            // YIELD shows one label, and any other type shows a different label with a percent
            // sign appended.
            val valueTypeLabel = if (settingBondChartState.valueType == ChartType.YIELD) {
                stringResource(2131820726)
            } else {
                stringResource(2131820945) + " %"
            }
            BodyText(text = valueTypeLabel, color = MaterialTheme.colorScheme.inversePrimary)
        }
    }

    if (bondChartState.isLoading) {
        Box(
            modifier = Modifier
                .height(200.dp)
                .fillMaxWidth()
                .padding(top = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            ChartLoading()
        }
    } else if (bondChartState.isError) {
        // This box has no fixed height, unlike the loader's 200 dp box, so the retry content sets
        // the height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            RetryContent { onAction(BondChartAction.Retry) }
        }
    } else {
        // The colours are turned into ARGB ints because the MPAndroidChart view takes plain
        // Android colours, not Compose ones.
        val lineColor = MaterialTheme.colorScheme.inversePrimary.toArgb()
        val textColor = MaterialTheme.colorScheme.onSurface.toArgb()
        // The LineChart is made and configured once while this body stays composed. Switching to
        // the loading or error body drops it, so a new one is built afterwards.
        val chart = remember {
            LineChart(context).also {
                configureBondChart(
                    it,
                    bondChartState,
                    dateTimeFormatter,
                    settingBondChartState.chartKind,
                    settingBondChartState.valueType,
                    lineColor,
                    textColor
                )
            }
        }
        // update runs after the factory and again when its inputs change, so each new state,
        // period, value type or colour is written into the same chart view.
        AndroidView(
            factory = { chart },
            modifier = Modifier
                .fillMaxWidth()
                .height(screenHeight.dp),
            update = {
                configureBondChart(
                    it,
                    bondChartState,
                    dateTimeFormatter,
                    settingBondChartState.chartKind,
                    settingBondChartState.valueType,
                    lineColor,
                    textColor
                )
            }
        )
    }
}

/**
 * Applies styling, axes and data to a LineChart from the chart state. It is called again and again
 * on the same view, so every setting is assigned outright. indexTimeline is used as the line and
 * fill colour, and point as the axis text colour; the callers pass lineColor and textColor in
 * those places.
 */
fun configureBondChart(
    it: LineChart,
    bondChartState: BondChartViewState,
    dateTimeFormatter: DateFormatter?,
    chartKind: Period,
    valueType: ChartType,
    indexTimeline: Int,
    point: Int
) {
    it.description.isEnabled = false
    it.setTouchEnabled(false)
    it.isDragEnabled = true
    it.setScaleEnabled(true)
    // if disabled, scaling can be done on x- and y-axis separately
    it.setPinchZoom(true)
    it.setDrawGridBackground(false)
    it.setDrawBorders(false)
    // Without a date formatter the axes keep whatever they already had, which is the library
    // defaults on a fresh chart, and only the data below is set.
    if (dateTimeFormatter != null) {
        val formatter = BondChartAxisFormatter(bondChartState, chartKind, dateTimeFormatter, it)
        val xAxis = it.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.isEnabled = true
        xAxis.textColor = point
        xAxis.textSize = 10f
        xAxis.setDrawLabels(true)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        // Granularity 1 keeps the x labels on whole indexes, which BondChartAxisFormatter rounds
        // to pick a point's date.
        xAxis.granularity = 1f
        xAxis.valueFormatter = formatter
        if (bondChartState.points.isNotEmpty()) {
            // The first two Period entries get 5 labels and the last two get 6. Any further
            // entry throws here.
            val labelCount = when (chartKind.ordinal) {
                0, 1 -> 5
                2, 3 -> 6
                else -> throw NoWhenBranchMatchedException()
            }
            // The forced label count never exceeds the number of points. For example, three points
            // over a one-year period give min(6, 3) = 3 evenly spread labels.
            xAxis.setLabelCount(min(labelCount, bondChartState.points.size), true)
        }
        // Half an index of space at each end keeps the first and last points off the chart's
        // edges.
        xAxis.spaceMin = 0.5f
        xAxis.spaceMax = 0.5f
        // Values are read only off the right axis; the left one is hidden.
        it.axisLeft.isEnabled = false
        val axisRight = it.axisRight
        axisRight.isEnabled = true
        axisRight.setDrawGridLines(false)
        axisRight.setDrawAxisLine(false)
        axisRight.textColor = point
        axisRight.textSize = 10f
        // Ordinal 0 of the value type plots primaryValues and ordinal 1 plots secondaryValues.
        // Nulls are removed so they do not affect the axis range.
        val values = when (valueType.ordinal) {
            0 -> bondChartState.primaryValues.filterNotNull()
            1 -> bondChartState.secondaryValues.filterNotNull()
            else -> throw NoWhenBranchMatchedException()
        }
        if (values.isNotEmpty()) {
            val minValue = values.minOrNull() ?: 0.0
            val maxValue = values.maxOrNull() ?: 0.0
            // Leave 10% of the value range free below and above the line.
            val padding = (maxValue - minValue) * 0.1
            // For example, values from 8.0 to 10.0 give a padding of 0.2 and an axis from 7.8 to
            // 10.2. Equal values give zero padding, so both limits meet. When values is empty, the
            // axis limits are left unchanged.
            axisRight.axisMinimum = (minValue - padding).toFloat()
            axisRight.axisMaximum = (maxValue + padding).toFloat()
        }
    }

    val entries = ArrayList<Entry>()
    // Makes one entry per point index whose value is present: x is the point's index, matching the
    // formatter's lookup, and y is the value at that index. A missing value, or a value list
    // shorter than points (getOrNull), leaves that index out, so the line joins its neighbours
    // across the gap.
    bondChartState.points.forEachIndexed { index, _ ->
        val value = when (valueType.ordinal) {
            0 -> bondChartState.primaryValues.getOrNull(index)
            1 -> bondChartState.secondaryValues.getOrNull(index)
            else -> throw NoWhenBranchMatchedException()
        }
        val entry = if (value != null) Entry(index.toFloat(), value.toFloat()) else null
        if (entry != null) {
            entries.add(entry)
        }
    }

    // The empty label only matters to the legend, which is turned off below.
    val dataSet = LineDataSet(entries, "")
    dataSet.setColor(indexTimeline)
    dataSet.lineWidth = 1f
    dataSet.setDrawCircles(false)
    dataSet.setDrawValues(false)
    // Cubic smoothing at a low intensity (0.1) rounds the line's corners only slightly.
    dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
    dataSet.cubicIntensity = 0.1f
    dataSet.setDrawFilled(true)
    dataSet.fillColor = indexTimeline
    // The area under the line is filled with the line's own colour at alpha 10 of 255, a faint
    // tint.
    dataSet.fillAlpha = 10
    it.legend.isEnabled = false
    // Setting data replaces the previous data set wholesale; invalidate then redraws the view.
    it.data = LineData(dataSet)
    it.invalidate()
}
