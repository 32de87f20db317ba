/*
 * Returns a coroutine body that clears loading only after the call on sheetState returns.
 */
package app.bond.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

fun ResetAfterDelay(sheetState: s.w_2, loading: MutableState<Any?>): suspend CoroutineScope.() -> Unit = {
    s.g0_2.g(sheetState)
    loading.value = null
}
