/*
 * Wraps a ListAction callback so every action reaches next, and a RemoveIxmeRex first drops item
 * from the shared list and clears the selection.
 */
package app.bond.ui

import androidx.compose.runtime.MutableState

class ListActionHandler(
    private val next: (ListAction) -> Unit,
    private val list: MutableList<Any>,
    private val item: Any,
    private val selectedState: MutableState<Any?>,
) : (ListAction) -> Unit {
    override fun invoke(event: ListAction) {
        when (event) {
            is ShowBondInLists -> next(event)
            is ShareIxmeRex -> next(event)
            is ShowBigIxmeRex -> next(event)
            is RemoveIxmeRex -> {
                // The list and selection change before next runs.
                list.remove(item)
                selectedState.value = null
                next(event)
            }

            is FiltersChange -> next(event)
        }
    }
}
