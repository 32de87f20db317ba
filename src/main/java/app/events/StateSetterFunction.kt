/*
 * Gives a MutableState a one-argument setter whose kind fixes the cast applied to the incoming
 * value before it is stored. Kinds 0 and 4 store a TextFieldValue, 1 and 3 store a Boolean, 10
 * stores a root position taken from LayoutCoordinates, and every other kind stores an IntSize. A
 * value of any other type throws ClassCastException and leaves the state unchanged.
 */
package app.events

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize

// Writes the received value into the bound state; kind selects the value type.
class StateSetterFunction(val first: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        when (this.kind) {
            0 -> {
                this.first.value = state as TextFieldValue
            }

            1 -> {
                this.first.value =
                    state as Boolean

            }

            2 -> {

                this.first.value =
                    (state as IntSize)

            }

            3 -> {
                this.first.value =
                    state as Boolean

            }

            4 -> {
                this.first.value =
                    state as TextFieldValue

            }

            5, 6, 7, 8, 9, 11 -> {

                this.first.value =
                    (state as IntSize)

            }

            10 -> {

                // Stores the Offset that positionInRoot returns, not the coordinates themselves,
                // so readers of this state see the position as it was at the time of the call.
                this.first.value =
                    (
                        (
                            state as
                                    LayoutCoordinates).positionInRoot()
                    )

            }

            else -> {

                this
                    .first.value =
                    (state as IntSize)

            }
        }
    }
}
