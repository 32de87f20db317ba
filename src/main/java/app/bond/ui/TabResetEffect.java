/*
 * Runs the run method of a stored FocusEventType as a coroutine body that has no suspension point.
 * invoke builds a fresh instance through create for the given continuation and immediately runs
 * invokeSuspend. invokeSuspend calls w1_2.o0 on the incoming result, then runs the target and
 * returns Unit.
 */
package app.bond.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import c0.FocusEventType;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.google.android.gms.internal.measurement.w1_2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class TabResetEffect extends SuspendLambda implements Function2 {
    public final FocusEventType target;
    public TabResetEffect(FocusEventType target, Continuation continuation) {
        super(2, continuation);
        this.target = target;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TabResetEffect) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // create copies only target, so each run gets a new instance bound to the new
        // continuation.
        return new TabResetEffect(this.target, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        w1_2.o0(result);
        this.target.run();
        return Unit.INSTANCE;
    }
}
