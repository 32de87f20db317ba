/*
 * A suspend function object that reformats a text field's number after a 300 ms pause. It does not
 * use the CoroutineScope it is given.
 */
package app.bond.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.locale.currentLocale
import app.text.FormatStyle
import app.currency.NumberFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class NameFormatJob(
    private val txt: MutableState<TextFieldValue>,
    private val formatter: NumberFormatter,
    private val ctx: Context,
) : suspend (CoroutineScope) -> Unit {
    // Waits for typing to pause, then rewrites the entered number in the current locale's format.
    override suspend fun invoke(scope: CoroutineScope) {
        // delay is a cancellation point, so if the job is cancelled during these 300 ms, the field
        // stays untouched.
        delay(300)

        val text = txt.value.text
        val number = formatter.parse(text, currentLocale(ctx))
        val value: Double? = number?.toDouble()
        // Text that fails to parse yields an empty string, which clears the field.
        val formatted = if (value != null) {
            formatter.format(value, FormatStyle.DEFAULT, currentLocale(ctx))
        } else {
            ""
        }
        // The field is written only when its text would change. When it is written, the cursor
        // moves to the end, for example to position 5 for five characters.
        if (txt.value.text != formatted) {
            txt.value = TextFieldValue(text = formatted, selection = TextRange(formatted.length))
        }
    }
}
