package app.events;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import app.search.Query;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onState;
    public final MutableState stateHolder;

    public StateCollector(Function1 onState, MutableState stateHolder, Continuation continuation) {
        super(2, continuation);
        this.onState = onState;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a fresh instance through create with the given continuation and runs invokeSuspend on it.
        // This instance only supplies its two fields.
        StateCollector stateCollector = (StateCollector) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        stateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateCollector(this.onState, this.stateHolder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // passes the current text of the held value on as a query
        this.onState.invoke(new Query(((TextFieldValue) this.stateHolder.getValue()).getText()));
        return Unit.INSTANCE;
    }
}
