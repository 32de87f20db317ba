package app.search;

import app.coroutines.Continuation;
import bond.model.LiveQuoteVolumes;

/**
 * Packs the latest three values into one Triple. StateUpdateSuspend unpacks it by position, so the
 * order filters, volumes, amount must stay.
 */
public final class CombineStateSuspend extends d6.SuspendLambda implements k6.p_2 {
    public Filters state;
    public LiveQuoteVolumes filters;
    public Amount settings;
    public CombineStateSuspend(int id, Continuation k) {
        super(id, k);
    }

    @Override
    public Object q(Object a, Object b, Object c, Object d) {
        Continuation cn = (Continuation) d;
        // Arity 4 is the three values plus the continuation, matching q.
        CombineStateSuspend ss = new CombineStateSuspend(4, cn);
        ss.state = (Filters) a;
        ss.filters = (LiveQuoteVolumes) b;
        ss.settings = (Amount) c;
        return ss.invokeSuspend(X5.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        c6.CoroutineSingletons coroutineSingleton = c6.CoroutineSingletons.COROUTINE_SUSPENDED;
        com.google.android.gms.internal.measurement.w1_2.o0(result);
        CombineStateSuspend suspend = this;
        return new X5.Triple(suspend.state, suspend.filters, suspend.settings);
    }
}
