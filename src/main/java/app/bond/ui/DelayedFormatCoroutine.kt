/*
 * After a 300 ms pause, reparses the quantity field in the current locale and caps the value. It
 * then writes the formatted text back with the cursor at the end.
 */
package app.bond.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.currency.NumberFormatter
import app.currency.GroupingSeparatorPatterns.MIN as StandardNumberStyle
import app.ui.adviser.AdviserUiUtils
import kotlinx.coroutines.delay

internal suspend fun delayedFormat(quantityField: MutableState<TextFieldValue>,
                                   quantityFormatter: NumberFormatter,
                                   context: Context,
                                   quantity: LoanModel) {
    delay(300L)

    val text = quantityField.value.text
    val locale = AdviserUiUtils.currentLocale(context)
    // Text that fails to parse gives null, which clears the field to an empty string.
    val number = NumberFormatter.parse(text, locale)
    // Parsed input is capped at the model's maximum quantity
    val capped = if (number == null) null else minOf(number.toInt(), quantity.maxQuantity)
    val formatted = if (capped != null) {
        quantityFormatter.formatPrecise(capped, StandardNumberStyle, AdviserUiUtils.currentLocale(context))
    } else {
        ""
    }
    // Writing only on a difference avoids moving the cursor and triggering recomposition when the
    // text is already formatted.
    if (quantityField.value.text != formatted) {
        quantityField.value = TextFieldValue(formatted, TextRange(formatted.length, formatted.length))
    }
}
