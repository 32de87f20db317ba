/*
 * Holds the text-change callbacks for amount inputs as one function object of type (Any?) -> Any.
 * The secondary constructor that was used fixes kind, and kind picks the route taken on each call.
 * Kind 0 parses a quantity and caps it. Kind 1 normalizes separators in a price, caps it at the
 * maximum price and puts the cursor at the end. Kind 2 forwards to an external routine. In all
 * cases the result is emitted through onChange, and the first two routes also write the text shown
 * in valueState.
 */
package app.bond.ui

import android.content.Context
import android.icu.text.DecimalFormat
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import display.formatAmount
import formatting.AppFormatter
import formatting.NumberStyle

/** Обработчик ввода количества и цены, а также сдвига маркера. */
public class SearchInputHandler private constructor(
    public val kind: Int,
    public val state: Any,
    public val onChange: (Any?) -> Any?,
    public val formatter: Any,
    public val context: Any,
    public val valueState: MutableState<*>,
) : (Any?) -> Any {
    /**
     * Selects kind 0, the quantity route.
     */
    public constructor(
        state: AmountInputState,
        onChange: (Any?) -> Any?,
        valueState: MutableState<*>,
        formatter: AppFormatter,
        context: Context,
    ) : this(0, state, onChange, formatter, context, valueState)

    /**
     * The parameter types are the same as in the quantity constructor. Only the order, with
     * formatter and context first, selects kind 1, the price route.
     */
    @Suppress("UNCHECKED_CAST")
    public constructor(
        formatter: AppFormatter,
        context: Context,
        state: AmountInputState,
        onChange: (Any?) -> Any?,
        valueState: MutableState<*>,
    ) : this(1, state, onChange, formatter, context, valueState)

    /**
     * Selects kind 2. Here the context slot holds a MutableState, which invoke3 casts back to
     * MutableState.
     */
    public constructor(
        state: J7.c_2,
        onChange: (Any?) -> Any?,
        formatter: R8.l_2,
        valueState: MutableState<*>,
        context: MutableState<*>,
    ) : this(2, state, onChange, formatter, context, valueState)

    /**
     * Any kind other than 0 or 1 goes to invoke3.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(any: Any?): Any =
        when (this.kind) {
            0 -> invoke1(any)
            1 -> invoke2(any)
            else -> invoke3(any)
        }

    @Suppress("UNCHECKED_CAST")
    private fun invoke1(value: Any?): Any {
        // The cast throws if the value is not a TextFieldValue. The raw text is stored before
        // parsing, so the field keeps what was typed even when the quantity is capped.
        val textFieldValue = value as TextFieldValue
        (this.valueState as MutableState<Any?>).value = textFieldValue
        val filterText = (valueState.value as TextFieldValue).text
        val amountState = state as AmountInputState
        val locale = m0.c_2.C(context as Context)
        val parsed = (formatter as AppFormatter).parseNumber(filterText, locale)
        // The parsed number is truncated by toInt and then capped at maxQuantity. For example,
        // "12" with a maximum of 10 gives 10, while the field still shows "12". Text that does not
        // parse gives withQuantity(null).
        val rating = parsed?.let { minOf(it.toInt(), amountState.maxQuantity) }
        val validBonds = if (rating == null) amountState.withQuantity(null) else amountState.withQuantity(rating)
        this.onChange.invoke(AmountInputChanged(validBonds))
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke2(value: Any?): Any {
        val textFieldValue = value as TextFieldValue
        var formattedText: String? = textFieldValue.text
        val appContext = context as Context
        val currentLocale = m0.c_2.C(appContext)
        val appFormatter = formatter as AppFormatter
        if (formattedText != null) {
            val numberFormat = appFormatter.numberFormat(NumberStyle.INPUT, true, currentLocale)
            // The separator is null when the format is not a DecimalFormat. toString then turns it
            // into the string "null".
            val groupingSeparator = (numberFormat as? DecimalFormat)?.decimalFormatSymbols?.groupingSeparator
            var plainText = z7.r_2.r(formattedText, groupingSeparator.toString(), "")
            val decimalOnly = app.bonds.util.J_2.D(numberFormat).toString()
            // If this step throws, the exception is logged and plainText keeps its value from the
            // line above.
            try {
                plainText = appFormatter.decimalSeparatorRegex.b(plainText, decimalOnly)
            } catch (exception: Exception) {
                val logger = S8.a_2.a
                logger.g("AppFormatter")
                logger.c(exception)
            }
            formattedText = plainText
        }
        val resolvedText = formattedText ?: textFieldValue.text
        // The cursor is moved to the end because stripping separators may change the text length.
        val newText =
            TextFieldValue(resolvedText, TextRange(resolvedText.length, resolvedText.length))
        val numericInput = appFormatter.parseNumber(newText.text, m0.c_2.C(appContext))
        var enteredValue = numericInput?.toDouble()
        val amountState = state as AmountInputState
        // For example, with a maximum price of 1000 and 1500 typed, the field is replaced by the
        // formatted 1000 with the cursor at the end, and the state receives 1000.
        if (enteredValue != null && enteredValue > amountState.maxPrice()) {
            val errorMessage = appFormatter.formatAmount(appContext, amountState.maxPrice())
            val correctedText =
                TextFieldValue(errorMessage, TextRange(errorMessage.length, errorMessage.length))
            enteredValue = amountState.maxPrice()
            (this.valueState as MutableState<Any?>).value = correctedText
        } else {
            (this.valueState as MutableState<Any?>).value = newText
        }
        // Text that does not parse reaches the state as withPrice(null), while the field keeps the
        // cleaned text.
        val validPrice = if (enteredValue == null) amountState.withPrice(null) else amountState.withPrice(enteredValue)
        this.onChange.invoke(AmountInputChanged(validPrice))
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke3(newValue: Any?): Any {
        val inputChanged = newValue as d0.c_2
        // This call is made before the original value is passed to onChange. It receives the
        // state, null, an object built from the formatter and both mutable states, and 3.
        E7.D_2.s(
            state as J7.c_2,
            null,
            R8.k_2(formatter as R8.l_2, valueState as MutableState<Any?>, context as MutableState<Any?>, null),
            3,
        )
        this.onChange.invoke(inputChanged)
        return Unit
    }
}
