/*
 * Dispatches on kind, with first and second typed only by kind: a CoroutineScope and a
 * MutableState for kinds 0 and 1, otherwise an a7.k_2 and a z6.c_2, so a mismatch fails the casts.
 */
package app.bond.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import swipe.AnchorValue

class StateChangeHandler(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any) -> Unit {
    // Kinds 0 and 1 keep the latest moving state and hand the one it replaces to a coroutine
    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: Any) {
        when (kind) {
            0 -> {
                val state = event as s.w_2<AnchorValue>
                // States whose i.f() is zero or whose g value is Center are ignored and leave
                // latest untouched.
                if (state.i.f() != 0f && state.g.value != AnchorValue.Center) {
                    val latest = second as MutableState<s.w_2<AnchorValue>?>
                    // A stored state is handed off only when it exists and its i.f() is nonzero or
                    // null; otherwise the new state just replaces it.
                    if (latest.value != null && (latest.value?.i?.f().let { it == null || it != 0f })) {
                        val previous = latest.value
                        latest.value = state
                        // latest is updated before the launch, and a replaced state at Center gets
                        // no coroutine.
                        if (previous?.g?.value != AnchorValue.Center) (first as CoroutineScope).launch {
                            chartLoadCoroutine(
                                previous
                            )
                        }
                    } else {
                        latest.value = state
                    }
                }
            }
            1 -> {
                val state = event as s.w_2<AnchorValue>
                if (state.i.f() != 0f && state.g.value != AnchorValue.Center) {
                    val latest = second as MutableState<s.w_2<AnchorValue>?>
                    if (latest.value != null && (latest.value?.i?.f().let { it == null || it != 0f })) {
                        val previous = latest.value
                        latest.value = state
                        if (previous?.g?.value != AnchorValue.Center) (first as CoroutineScope).launch {
                            chartLoadCoroutine(previous)
                        }
                    } else {
                        latest.value = state
                    }
                }
            }
            else -> {
                // Other kinds pass second before the event to d on first.
                val child = event as z6.c_2
                val parent = first as a7.k_2
                val previousGlobal = second as z6.c_2
                parent.d(previousGlobal, child)
            }
        }
    }
}
