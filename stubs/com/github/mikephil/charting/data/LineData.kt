// Stand-in for MPAndroidChart's chart data (see com/github/mikephil/charting/Charting.kt).
package com.github.mikephil.charting.data

/** One point of a data set. */
class Entry(val x: Float, val y: Float)

/** A line's points and how it is drawn. */
class LineDataSet(val entries: List<Entry>, val label: String) {
    enum class Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    var lineColor = 0xFF000000.toInt()
        private set
    var lineWidth = 1f
    var mode = Mode.LINEAR
    var cubicIntensity = 0.2f
    var filled = false
        private set
    var fillColor = 0xFF000000.toInt()
    var fillAlpha = 85
    var circlesDrawn = true
        private set
    var valuesDrawn = true
        private set
    val entryCount get() = entries.size
    fun setColor(value: Int) { lineColor = value }
    fun setDrawFilled(enabled: Boolean) { filled = enabled }
    fun setDrawCircles(enabled: Boolean) { circlesDrawn = enabled }
    fun setDrawValues(enabled: Boolean) { valuesDrawn = enabled }
}

/** The data a line chart draws (one data set). */
class LineData(val dataSet: LineDataSet)
