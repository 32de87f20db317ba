package app.search;

import kotlin.coroutines.Continuation;
import bond.model.LiveQuoteVolumes;

/**
 * Packs the latest three values into one Triple. StateUpdateSuspend unpacks it by position, so the
 * order filters, volumes, market option must stay.
 */
public final class CombineStateSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public Filters state;
    public LiveQuoteVolumes filters;
    public MarketOption settings;
    public CombineStateSuspend(int id, Continuation k) {
        super(id, k);
    }

    @Override
    public Object invoke(Object a, Object b, Object c, Object d) {
        Continuation cn = (Continuation) d;
        // Arity 4 is the three values plus the continuation, matching invoke.
        CombineStateSuspend ss = new CombineStateSuspend(4, cn);
        ss.state = (Filters) a;
        ss.filters = (LiveQuoteVolumes) b;
        ss.settings = (MarketOption) c;
        return ss.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingleton = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        CombineStateSuspend suspend = this;
        return new kotlin.Triple(suspend.state, suspend.filters, suspend.settings);
    }
}
