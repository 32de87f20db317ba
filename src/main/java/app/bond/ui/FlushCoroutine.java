/*
 * Coroutine body that calls flush on the captured FocusEventType once and completes with Unit.
 * invoke builds a fresh instance through create with the given continuation and runs invokeSuspend
 * on it directly, so the flush happens within the invoke call itself.
 */
package app.bond.ui;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.focus.FocusEventType;
import kotlin.Unit;

public final class FlushCoroutine extends SuspendLambda implements Function2 {
    public final FocusEventType focusEventNode;

    public FlushCoroutine(FocusEventType focusEventNode, Continuation continuation) {
        super(2, continuation);
        this.focusEventNode = focusEventNode;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope)value;
        // create returns a new FlushCoroutine sharing the same focus node, so each invoke runs on
        // its own coroutine object while flushing the same node.
        FlushCoroutine coroutine = (FlushCoroutine)create(coroutineScope, (Continuation)completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FlushCoroutine(this.focusEventNode, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.google.android.gms.internal.measurement.w1_2.o0(result);
        this.focusEventNode.flush();
        return Unit.INSTANCE;
    }
}
