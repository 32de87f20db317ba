// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves: the
// members the bond card's chart (signin/SignInChart.kt) calls, drawing the given line, its fill and the
// axes' labels on a plain View.
@file:Suppress("unused", "MemberVisibilityCanBePrivate")

package com.github.mikephil.charting

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData

internal fun LineChart.drawData(canvas: Canvas, data: LineData?) {
    val set = data?.dataSet ?: return
    val points = set.entries
    if (points.isEmpty()) return
    val labelSpace = if (xAxis.isEnabled) xAxis.textSize * resources.displayMetrics.density * 1.6f else 0f
    val axisSpace = if (axisRight.isEnabled) axisRight.textSize * resources.displayMetrics.density * 4f else 0f
    val minX = points.minOf { it.x } - xAxis.spaceMin
    val maxX = points.maxOf { it.x } + xAxis.spaceMax
    val minY = if (axisRight.axisMinimum.isNaN()) points.minOf { it.y } else axisRight.axisMinimum
    val maxY = if (axisRight.axisMaximum.isNaN()) points.maxOf { it.y } else axisRight.axisMaximum
    val w = width - axisSpace
    val h = height - labelSpace
    fun px(x: Float) = (x - minX) / (maxX - minX).coerceAtLeast(1e-6f) * w
    fun py(y: Float) = h - (y - minY) / (maxY - minY).coerceAtLeast(1e-6f) * h
    // Points are always joined by straight segments, whatever the data set's mode, and no circles,
    // values, grid lines, axis lines, legend or description are drawn; MPAndroidChart honours the
    // mode and these settings.
    val line = Path().apply { points.forEachIndexed { i, e -> if (i == 0) moveTo(px(e.x), py(e.y)) else lineTo(px(e.x), py(e.y)) } }
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    if (set.filled) {
        paint.style = Paint.Style.FILL
        paint.color = set.fillColor
        paint.alpha = set.fillAlpha
        canvas.drawPath(Path(line).apply { lineTo(px(points.last().x), h); lineTo(px(points.first().x), h); close() }, paint)
    }
    paint.style = Paint.Style.STROKE
    paint.color = set.lineColor
    paint.strokeWidth = set.lineWidth * resources.displayMetrics.density
    canvas.drawPath(line, paint)
    paint.style = Paint.Style.FILL
    // X labels always go along the bottom, whatever xAxis.position holds; MPAndroidChart places
    // them by that position.
    if (xAxis.isEnabled && xAxis.labelsDrawn) {
        paint.color = xAxis.textColor
        paint.textSize = xAxis.textSize * resources.displayMetrics.density
        val count = xAxis.labelCount.coerceAtLeast(2)
        for (i in 0 until count) {
            val x = points.first().x + (points.last().x - points.first().x) * i / (count - 1)
            val text = xAxis.valueFormatter?.getFormattedValue(x) ?: x.toString()
            val tx = (px(x) - paint.measureText(text) / 2).coerceIn(0f, (w - paint.measureText(text)).coerceAtLeast(0f))
            canvas.drawText(text, tx, height.toFloat() - paint.textSize * 0.3f, paint)
        }
    }
    if (axisRight.isEnabled) {
        paint.color = axisRight.textColor
        paint.textSize = axisRight.textSize * resources.displayMetrics.density
        // Enough decimals for the three labels to differ (0.1350 and 0.1400 rather than 0.13 twice).
        val decimals = (2 - kotlin.math.floor(kotlin.math.log10((maxY - minY).coerceAtLeast(1e-6f))).toInt()).coerceIn(0, 6)
        // Always three labels, ignoring labelCount; MPAndroidChart takes its label count from
        // labelCount.
        for (y in listOf(minY, (minY + maxY) / 2, maxY)) canvas.drawText(String.format("%.${decimals}f", y), w + 4f, py(y).coerceIn(paint.textSize, h), paint)
    }
}

/** The base of the chart components: shown or not, and their text. */
open class ComponentBase {
    var isEnabled = true
    var textColor = 0xFF000000.toInt()
    var textSize = 10f
}

/** The chart's description label. */
class Description : ComponentBase()

/** The chart's legend. */
class Legend : ComponentBase()

/** The base of both axes: grid and line flags, label count and formatter. */
open class AxisBase : ComponentBase() {
    var labelsDrawn = true
    var gridLinesDrawn = true
    var axisLineDrawn = true
    var granularity = 1f
    var labelCount = 6
    var valueFormatter: com.github.mikephil.charting.formatter.ValueFormatter? = null
    var spaceMin = 0f
    var spaceMax = 0f
    var axisMinimum = Float.NaN
    var axisMaximum = Float.NaN
    fun setDrawLabels(enabled: Boolean) { labelsDrawn = enabled }
    fun setDrawGridLines(enabled: Boolean) { gridLinesDrawn = enabled }
    fun setDrawAxisLine(enabled: Boolean) { axisLineDrawn = enabled }
    /**
     * force is ignored here; in MPAndroidChart it makes the axis show exactly count labels.
     */
    fun setLabelCount(count: Int, force: Boolean) { labelCount = count }
}

/** A View that draws a chart's data; the line chart extends it. */
abstract class ChartView(context: Context) : View(context) {
    val description = Description()
    val legend = Legend()
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    var isDragEnabled = false
    private var touchEnabled = true
    private var scaleEnabled = true
    private var pinchZoom = false
    private var drawGridBackground = false
    private var drawBorders = false
    fun setTouchEnabled(enabled: Boolean) { touchEnabled = enabled }
    fun setScaleEnabled(enabled: Boolean) { scaleEnabled = enabled }
    fun setPinchZoom(enabled: Boolean) { pinchZoom = enabled }
    fun setDrawGridBackground(enabled: Boolean) { drawGridBackground = enabled }
    fun setDrawBorders(enabled: Boolean) { drawBorders = enabled }
}
