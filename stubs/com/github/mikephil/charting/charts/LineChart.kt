// Stand-in for MPAndroidChart's LineChart (see com/github/mikephil/charting/Charting.kt).
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import com.github.mikephil.charting.ChartView
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.drawData

/** A line chart: draws [data]'s data set, once set and invalidated. */
class LineChart(context: Context) : ChartView(context) {
    var data: LineData? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawData(canvas, data)
    }
}
