package app.bond.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun DelayedAction(animated: Boolean, target: c0.j_2): suspend CoroutineScope.() -> Unit = {
    if (animated) {
        // Nothing runs when not animated; otherwise target.a runs after 100 ms.
        delay(100L)
        target.a()
    }
}
