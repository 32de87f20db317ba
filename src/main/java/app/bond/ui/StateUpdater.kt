/*
 * A one-argument callback that stores its input in valueState and a value derived from it in
 * derivedState. The mode decides how the input is cast and what is derived. Both states are cast
 * to MutableState<Any?>, so the types written must match what their readers expect.
 */
package app.bond.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.input.TextFieldValue
import bond.model.ValueItem

internal class StateUpdater(
        private val valueState: MutableState<*>,
        private val derivedState: MutableState<*>,
        private val mode: Int,
) : (Any?) -> Unit {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(input: Any?) {
                val value = valueState as MutableState<Any?>
                val derived = derivedState as MutableState<Any?>
                when (mode) {
                        0 -> {
                                val field = input as TextFieldValue
                                value.value = field
                                val name = field.text
                                // The length check is inclusive: empty text gives false, 20
                                // characters give true and 21 give false. Mode 1 applies the same
                                // rule.
                                derived.value = name.length in 1..20
                        }
                        1 -> {
                                val field = input as TextFieldValue
                                value.value = field
                                val name = field.text
                                derived.value = name.length in 1..20
                        }
                        2 -> {
                                val field = input as TextFieldValue
                                value.value = field
                                // Any non-empty text gives true, with no upper limit.
                                derived.value = field.text.isNotEmpty()
                        }
                        3 -> {
                                val coordinates = input as LayoutCoordinates
                                value.value = r0.V_2.j(coordinates)
                                // derived receives the measured size of the coordinates.
                                derived.value = coordinates.size
                        }
                        else -> {
                                // Any mode other than 0 to 3 expects a ValueItem and always resets
                                // derived to false.
                                value.value = input as ValueItem
                                derived.value = false
                        }
                }
        }
}
