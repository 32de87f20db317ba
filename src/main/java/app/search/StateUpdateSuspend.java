package app.search;

import app.coroutines.Continuation;
import bond.model.LiveQuoteVolumes;

/**
 * Applies a combined Triple to filtersState, then starts MatrixCreator with the same values.
 */
public final class StateUpdateSuspend extends d6.SuspendLambda implements k6.Function2 {
    public final SearchViewModel viewModel;
    public Object pair;
    public StateUpdateSuspend(SearchViewModel vm, Continuation k) {
        super(2, k);
        this.viewModel = vm;
    }

    @Override
    public Object invoke(Object p, Object k) {
        X5.Triple triple = (X5.Triple) p;
        StateUpdateSuspend suspend = (StateUpdateSuspend) l((Continuation) k, triple);
        suspend.invokeSuspend(X5.Unit.INSTANCE);
        return X5.Unit.INSTANCE;
    }

    @Override
    public Continuation l(Continuation k, Object v) {
        StateUpdateSuspend copy = new StateUpdateSuspend(viewModel, k);
        copy.pair = v;
        return copy;
    }

    @Override
    public Object invokeSuspend(Object result) {
        c6.CoroutineSingletons coroutineSingleton = c6.CoroutineSingletons.COROUTINE_SUSPENDED;
        com.google.android.gms.internal.measurement.w1_2.o0(result);
        X5.Triple triple = (X5.Triple) this.pair;
        Filters ff = (Filters) triple.first;
        LiveQuoteVolumes fl = (LiveQuoteVolumes) triple.second;
        Amount st = (Amount) triple.third;
        SearchViewModel viewModelFinal = viewModel;
        H7.MutableStateFlow snapshotAdv = viewModelFinal.filtersState;
        Object snapshot;
        // Retries until compareAndSet wins on a fresh read. The false flag clears the one
        // CatchErrorSuspend sets when observing fails.
        do {
            snapshot = snapshotAdv.getValue();
        } while (!snapshotAdv.compareAndSet(snapshot, AdviserViewState.copy$default((AdviserViewState) snapshot, null, null, null, ff, null, null, fl, st, false, 1263)));
        // This runs only after the write succeeds, so MatrixCreator receives the values that were
        // just stored.
        E7.D_2.s(androidx.lifecycle.N_2.h(viewModelFinal), null, new MatrixCreator(viewModelFinal, ff, fl, st, null), 3);
        return X5.Unit.INSTANCE;
    }
}
