/*
 * Calls onFocused with the entry wrapped in EntryFocused only when focus holds through a 300 ms
 * wait.
 */
package app.bond.ui

import androidx.compose.runtime.MutableState
import app.bond.lists.BondListEntry
import kotlinx.coroutines.delay

internal suspend fun delayedFlagCallback(entry: BondListEntry,
                                         onFocused: (EntryFocused) -> Unit,
                                         focused: MutableState<Boolean>) {
    // Focus is checked both before and after the 300 ms wait.
    if (!focused.value) {
        return
    }
    // If the coroutine is cancelled, delay throws and no callback fires.
    delay(300)
    if (!focused.value) {
        return
    }

    onFocused(EntryFocused(entry))
}
