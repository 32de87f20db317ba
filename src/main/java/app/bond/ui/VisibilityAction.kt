package app.bond.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

// Sets the state to false or true depending on kind; kind 7 reads the stored item position
class VisibilityAction(
    private val state: MutableState<Any>,
    private val kind: Int,
) : () -> Any {

    /**
     * Kind 7 throws if the stored value is not an Offset. Unknown kinds clear the state like kind
     * 0.
     */
    override fun invoke(): Any {
        return when (kind) {
            0, 1, 2, 4, 8 -> {
                state.value = false
                Unit
            }

            3, 5, 6 -> {
                state.value = true
                Unit
            }

            7 -> state.value as Offset

            else -> {
                state.value = false
                Unit
            }
        }
    }
}
