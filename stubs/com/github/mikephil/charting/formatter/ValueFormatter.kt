// Stand-in for MPAndroidChart's ValueFormatter (see com/github/mikephil/charting/Charting.kt).
package com.github.mikephil.charting.formatter

/** Turns an axis value into its label. */
abstract class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()
}
