/*
 * Hands a non-null state to s.g0_2.g; null does nothing.
 */
package app.bond.ui

import swipe.AnchorValue

suspend fun chartLoadCoroutine(state: s.w_2<AnchorValue>?) {
    if (state != null) {
        s.g0_2.g(state)
    }
}
