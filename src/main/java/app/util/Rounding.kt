package app.util

import java.math.RoundingMode
import kotlin.math.floor

/** Rounds half up to a whole number: 12.5 gives 13.0, -12.5 gives -12.0. */
fun Double.roundUp(): Double = floor(this + 0.5)

/** Rounds half up to the given number of decimals: (2.345, 2) gives 2.35. */
fun roundToDecimals(value: Double, decimals: Int): Double {
    if (!value.isFinite()) return value
    val mode = if (value < 0) RoundingMode.HALF_DOWN else RoundingMode.HALF_UP
    return value.toBigDecimal().setScale(decimals, mode).toDouble()
}
