/*
 * Coroutine body that first waits for the swipe state to animate back to its start and then
 * reports the bond as opened.
 */
package app.bond.ui

import kotlinx.coroutines.CoroutineScope

internal class OpenBondEffectCoroutine(
    private val scope: SwipeState,
    private val bond: SearchBondInfo,
    private val onSelected: (OpenBond) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        animateToStart(scope)
        onSelected(OpenBond(bond))
    }
}
