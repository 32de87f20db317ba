/*
 * Suspend lambda that stores a received LiveQuoteVolumes value in the view model's
 * searchResultsState. invoke builds a new instance through l and runs invokeSuspend at once.
 * invokeSuspend writes the value through a compareAndSet loop.
 */
package app.search;

import app.coroutines.Continuation;
import bond.model.LiveQuoteVolumes;

public final class SetFilterSuspend extends d6.SuspendLambda implements k6.Function2 {
    public final SearchViewModel viewModel;
    public Object value;
    public SetFilterSuspend(SearchViewModel vm, Continuation k) {
        super(2, k);
        this.viewModel = vm;
    }

    @Override
    public Object invoke(Object v, Object k) {
        LiveQuoteVolumes volumes = (LiveQuoteVolumes) v;
        // l takes the continuation first and the value second, the reverse of create in the
        // kotlin-based lambdas of this package.
        SetFilterSuspend suspend = (SetFilterSuspend) l((Continuation) k, volumes);
        suspend.invokeSuspend(X5.Unit.INSTANCE);
        return X5.Unit.INSTANCE;
    }

    @Override
    public Continuation l(Continuation k, Object v) {
        SetFilterSuspend copy = new SetFilterSuspend(viewModel, k);
        copy.value = v;
        return copy;
    }

    @Override
    public Object invokeSuspend(Object result) {
        c6.CoroutineSingletons coroutineSingleton =  c6.CoroutineSingletons.COROUTINE_SUSPENDED;
        com.google.android.gms.internal.measurement.w1_2.o0(result);
        LiveQuoteVolumes v = (LiveQuoteVolumes) this.value;
        SearchViewModel viewModelFinal = viewModel;
        H7.MutableStateFlow allStates = viewModelFinal.searchResultsState;
        Object snapshot;
        Object value;
        // snapshot and value always hold the same object. The loop retries until compareAndSet
        // sees no concurrent change, passing v and the trailing number 4063 to copy$default.
        do {
            snapshot = allStates.getValue();
            value = snapshot;
        } while (!allStates.compareAndSet(snapshot, ListsViewState.copy$default((ListsViewState) value, null, null, null, null, v, null, null, null, null, 4063)));
        return X5.Unit.INSTANCE;
    }
}
