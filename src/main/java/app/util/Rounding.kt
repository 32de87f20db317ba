package app.util

import kotlin.math.floor
import kotlin.math.pow

/** Rounds half up to a whole number: 12.5 gives 13.0, -12.5 gives -12.0. */
fun Double.roundUp(): Double = floor(this + 0.5)

/** Rounds half up to the given number of decimals: (2.345, 2) gives 2.35. */
fun roundToDecimals(value: Double, decimals: Int): Double {
    val factor = 10.0.pow(decimals)
    return (value * factor).roundUp() / factor
}
