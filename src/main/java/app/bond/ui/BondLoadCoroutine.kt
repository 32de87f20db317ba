package app.bond.ui

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

// Observes the state through a snapshot flow and hands each emission to the collector
suspend fun CoroutineScope.bondLoadCoroutine(state: s.w_2, callback: (Any?) -> Unit) {
    // snapshotFlow emits again only when the block's result differs from the last one.
    H7.r_2.l(H7.B_2(snapshotFlow(ListStateSnapshot(state, 0)), 0)).a(ListStateCollector(callback, state, 0))
}
