/*
 * Coroutine body that waits for the swipe state to animate back to its start and only then clears
 * the loading state to null.
 */
package app.bond.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ResetLoadingStateCoroutine(
    private val state: SwipeState,
    private val loadingState: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        animateToStart(state)
        loadingState.value = null
    }
}
