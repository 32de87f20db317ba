package app.search;

import app.coroutines.Continuation;

/**
 * Restarts the search on every emitted String. The text itself is never read.
 */
public final class ReloadSuspend extends d6.SuspendLambda implements k6.Function2 {
    public final SearchViewModel viewModel;
    public ReloadSuspend(SearchViewModel vm, Continuation k) {
        super(2, k);
        this.viewModel = vm;
    }

    @Override
    public Object invoke(Object v, Object k) {
        String val = (String) v;
        ReloadSuspend reload = (ReloadSuspend) l((Continuation) k, val);
        reload.invokeSuspend(X5.Unit.INSTANCE);
        return X5.Unit.INSTANCE;
    }

    /**
     * The element is dropped here, so the new instance carries only the view model.
     */
    @Override
    public Continuation l(Continuation k, Object element) {
        SearchViewModel vm = viewModel;
        return new ReloadSuspend(vm, k);
    }

    @Override
    public Object invokeSuspend(Object result) {
        c6.CoroutineSingletons coroutineSingleton =  c6.CoroutineSingletons.COROUTINE_SUSPENDED;
        com.google.android.gms.internal.measurement.w1_2.o0(result);
        viewModel.restartSearch();
        return X5.Unit.INSTANCE;
    }
}
