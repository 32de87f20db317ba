/*
 * Waits 300 ms, then hands onAddToList an AddBondToSavedList built from the bond's item and
 * subReddit, but only if focusedState is true while focused was false.
 */
package app.bond.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import timber.log.Timber

@Composable
fun DelayedAddToListAction(
    focused: Boolean,
    bond: ListMenuModel,
    onAddToList: (AddBondToSavedList) -> Unit,
    focusedState: MutableState<Boolean>,
) {
    // Keyed on Unit, so the wait starts once when this enters composition; recomposing with new
    // arguments does not restart it, and the focused it compares is the one captured at that
    // start.
    LaunchedEffect(Unit) {
        delay(300)
        if (focusedState.value && !focused) {
            val action = AddBondToSavedList(item = bond.item, subReddit = bond.subReddit)
            Timber.tag("BondInListsDialogModel")
            Timber.d("addBondToList called on focus")
            onAddToList.invoke(action)
        }
    }
}
