/*
 * Consumes a Triple of Filters, LiveQuoteVolumes and MarketOption and stores the three values in
 * the view model's filters state. It then launches a MatrixCreator in the view model scope with
 * the same values. invoke hands the triple to a fresh instance through create and runs it at once.
 * The state write happens before the launch, and invokeSuspend returns without waiting for the
 * launched work.
 */
package app.search;

import kotlin.coroutines.Continuation;
import bond.model.LiveQuoteVolumes;

public final class StateUpdateSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SearchViewModel viewModel;
    /**
     * Holds the Triple set by create. Its positions are read as Filters, LiveQuoteVolumes and
     * MarketOption, so any producer must keep that order.
     */
    public Object pair;
    public StateUpdateSuspend(SearchViewModel vm, Continuation k) {
        super(2, k);
        this.viewModel = vm;
    }

    @Override
    public Object invoke(Object p, Object k) {
        kotlin.Triple triple = (kotlin.Triple) p;
        StateUpdateSuspend suspend = (StateUpdateSuspend) create(triple, (Continuation) k);
        suspend.invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object v, Continuation k) {
        StateUpdateSuspend copy = new StateUpdateSuspend(viewModel, k);
        copy.pair = v;
        return copy;
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingleton = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        kotlin.Triple triple = (kotlin.Triple) this.pair;
        Filters ff = (Filters) triple.getFirst();
        LiveQuoteVolumes fl = (LiveQuoteVolumes) triple.getSecond();
        MarketOption st = (MarketOption) triple.getThird();
        SearchViewModel viewModelFinal = viewModel;
        kotlinx.coroutines.flow.MutableStateFlow snapshotAdv = viewModelFinal.getFiltersState();
        Object snapshot;
        // The fifth argument and the last three (ff, fl, st and false) replace fields. All others
        // are copied from the current value, and the loop retries on a concurrent change.
        do {
            snapshot = snapshotAdv.getValue();
        } while (!snapshotAdv.compareAndSet(snapshot, ((AdviserViewState) snapshot).copy(((AdviserViewState) snapshot).getViewState(), ((AdviserViewState) snapshot).getMatrix(), ((AdviserViewState) snapshot).getCellKey(), ((AdviserViewState) snapshot).getSelection(), ff, ((AdviserViewState) snapshot).getRatingsOption(), ((AdviserViewState) snapshot).getBondInfos(), ((AdviserViewState) snapshot).getVolumeCcy(), fl, st, false)));
        // Launched with the default start, so MatrixCreator may still be running when
        // invokeSuspend returns. The state written above is already in place by then.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModelFinal), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, k) -> new MatrixCreator(viewModelFinal, ff, fl, st).invoke(scope, k));
        return kotlin.Unit.INSTANCE;
    }
}
