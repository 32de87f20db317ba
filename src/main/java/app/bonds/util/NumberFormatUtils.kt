/*
 * Returns a format's decimal separator only when it is an ICU DecimalFormat with symbols; any
 * other format, or null, gives null.
 */
@file:JvmName("NumberFormatUtils")

package app.bonds.util

import android.icu.text.DecimalFormat
import android.icu.text.NumberFormat

fun decimalSeparatorOf(format: NumberFormat?): Char? {
    val decimalFormat = format as? DecimalFormat
    if (decimalFormat != null) {
        val symbols = decimalFormat.decimalFormatSymbols
        if (symbols != null) {
            return symbols.decimalSeparator
        }
    }
    return null
}
