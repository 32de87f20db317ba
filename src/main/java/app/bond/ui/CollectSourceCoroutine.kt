/*
 * Collects a snapshotFlow that reads the given state and hands each change to onChange through
 * StateChangeCollector.
 */
package app.bond.ui

import androidx.compose.runtime.snapshotFlow

internal suspend fun collectSource(state: s.w_2,
                                   onChange: (Any?) -> Unit) {
    val source = snapshotFlow(StateSnapshotReader(state, 1))
    H7.r_2.l(H7.B_2(source, 0)).collect(StateChangeCollector(onChange, state, 1))
}
