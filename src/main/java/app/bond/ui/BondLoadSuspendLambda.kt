/*
 * Runs a two-step suspend body. On first entry it calls s.g0_2.g with the session and with itself
 * as the continuation. Once that call completes, either directly or by resumption, it passes the
 * bond to onResult inside a ShowBondInLists. invoke always starts a fresh copy through create, so
 * the label state machine begins at 0 on every invoke.
 */
package app.bond.ui

import entity.BondInfo
import phase.Phase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspends once on [session], then hands [bond] to [onResult] wrapped in [ShowBondInLists].
 */
class BondLoadSuspendLambda(
    @JvmField val session: s.w_2,
    @JvmField val bond: BondInfo,
    @JvmField val onResult: (ShowBondInLists) -> Unit,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    override fun invoke(p0: Any?, p1: Any?): Any? {
        val scope = p0 as E7.A_2
        return (create(scope, p1 as Continuation<*>) as BondLoadSuspendLambda).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        BondLoadSuspendLambda(session, bond, onResult, completion as Continuation<Any?>) as Continuation<Unit>

    /**
     * label is set to 1 before the call, so a resumption after suspension re-enters here, skips
     * the call and goes straight to onResult. Label 0 starts the body, 1 resumes it, and any other
     * value throws.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val currentLabel = label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            com.google.android.gms.internal.measurement.w1_2.o0(result)
        } else {
            com.google.android.gms.internal.measurement.w1_2.o0(result)
            val phase = Phase.Start
            label = 1
            if (s.g0_2.g(session, this) === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        onResult(ShowBondInLists(bond))
        return Unit
    }
}
