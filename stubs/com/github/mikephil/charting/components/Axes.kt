// Stand-in for MPAndroidChart's axes (see com/github/mikephil/charting/Charting.kt).
package com.github.mikephil.charting.components

import com.github.mikephil.charting.AxisBase

/** The x axis, with its labels' position. */
class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM }

    var position = XAxisPosition.TOP
}

/** A y axis (left or right). */
class YAxis : AxisBase()
