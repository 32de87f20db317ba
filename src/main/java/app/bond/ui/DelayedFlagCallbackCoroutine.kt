package app.bond.ui

import androidx.compose.runtime.MutableState
import app.bond.lists.BondListEntry
import kotlinx.coroutines.delay

internal suspend fun delayedFlagCallback(entry: BondListEntry,
                                         onFocused: (EntryFocused) -> Unit,
                                         focused: MutableState<Boolean>) {
    // Focus is checked only before the 300 ms wait, not after it.
    if (!focused.value) {
        return
    }
    delay(300)

    onFocused(EntryFocused(entry))
}
