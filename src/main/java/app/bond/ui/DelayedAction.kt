package app.bond.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun DelayedAction(animated: Boolean, target: FocusRequester): suspend CoroutineScope.() -> Unit = {
    if (animated) {
        // Nothing runs when not animated; otherwise target.requestFocus runs after 100 ms.
        delay(100L)
        target.requestFocus()
    }
}
