package app.bond.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun DelayedCollapse(animated: Boolean, target: c0.d_2): suspend CoroutineScope.() -> Unit = {
    if (animated) {
        // Runs only when animated; after 100 ms, target must be a c0.e_2 or the cast throws.
        delay(100L)
        (target as c0.e_2).a(false, true)
    }
}
