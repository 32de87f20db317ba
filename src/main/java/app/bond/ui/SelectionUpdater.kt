/*
 * Turns a picked value into a selection event for next and mirrors it into two shared states; kind
 * picks the cast, and a value of the wrong type throws ClassCastException.
 */
package app.bond.ui

import androidx.compose.runtime.MutableState
import bond.model.LiveQuoteVolume

class SelectionUpdater(
    private val next: (Any) -> Unit,
    private val primaryState: MutableState<Any?>,
    private val secondaryState: MutableState<Any?>,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            // A volume clears the primary flag and is kept as the secondary value.
            0 -> {
                val item = value as LiveQuoteVolume
                primaryState.value = false
                secondaryState.value = item
                next(VolumeOption(item))
            }
            1 -> {
                // Only the matching option subtype updates the states, while any other Titled is
                // still forwarded.
                val option = value as Titled
                (option as? ValueOption)?.let {
                    primaryState.value = it.value
                    secondaryState.value = false
                }
                next(OptionSelection(option))
            }
            2 -> {
                val option = value as Titled
                (option as? ChoiceOption)?.let {
                    primaryState.value = it.value
                    secondaryState.value = false
                }
                next(OptionSelection(option))
            }
            else -> {
                val option = value as Titled
                (option as? Yield)?.let {
                    primaryState.value = it.value
                    secondaryState.value = false
                }
                next(OptionSelection(option))
            }
        }
    }
}
