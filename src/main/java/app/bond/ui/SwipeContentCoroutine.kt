/*
 * Waits on s.g0_2.g for bondFlow, then awaits the value from V5.b_2.a(bond). It wraps that value
 * with stateHolder and context in a FloaterRateName and hands the result to onResult.
 */
package app.bond.ui

import android.content.Context
import app.search.SearchBondInfo

suspend fun swipeContent(
    bondFlow: s.w_2,
    bond: V5.b_2,
    stateHolder: SearchBondInfo,
    context: Context,
    onResult: (Any?) -> Unit
) {
    K4.c_2.Start
    s.g0_2.g(bondFlow)
    val deferred = V5.b_2.a(bond)
    // Any Throwable from the await, the cast or onResult, CancellationException included, is
    // logged and not rethrown. onResult is not called if an earlier step failed.
    try {
        val issue = deferred.u()
        val rate = FloaterRateName(stateHolder, issue as e0.f, context)
        onResult(rate)
    } catch (t: Throwable) {
        val logger = S8.a_2.a
        logger.g("BondListViewModel")
        logger.d(t, "SwipeContent")
    }
}
