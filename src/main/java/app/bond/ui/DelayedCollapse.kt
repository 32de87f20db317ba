package app.bond.ui

import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun DelayedCollapse(animated: Boolean, target: FocusManager): suspend CoroutineScope.() -> Unit = {
    if (animated) {
        // Runs only when animated; after 100 ms, focus is cleared (not forced).
        delay(100L)
        target.clearFocus(false)
    }
}
