package app.events;

import app.search.Query;

import com.google.android.gms.internal.measurement.w1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateCollector extends d6.j_2 implements Function2 {
    public final Function1 onState;
    public final M.Z_2 stateHolder;

    public StateCollector(Function1 onState, M.Z_2 stateHolder, b6.c_2 continuation) {
        super(2, continuation);
        this.onState = onState;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a fresh instance through l with the given continuation and runs o on it.
        // This instance only supplies its two fields.
        StateCollector stateCollector = (StateCollector) l((b6.c_2) obj2, (E7.A_2) obj);
        Unit unit = Unit.INSTANCE;
        stateCollector.o(unit);
        return unit;
    }

    @Override
    public final b6.c_2 l(b6.c_2 continuation, Object obj) {
        return new StateCollector(this.onState, this.stateHolder, continuation);
    }

    @Override
    public final Object o(Object obj) {
        c6.a_2 suspended = c6.a_2.COROUTINE_SUSPENDED;
        w1_2.o0(obj);
        // passes the current text of the held value on as a query
        this.onState.invoke(new Query(((H0.u_2) this.stateHolder.getValue()).a.p));
        return Unit.INSTANCE;
    }
}
