/*
 * Suspend lambda that writes a received ItemType into searchResultsState and then calls
 * updateAmountFilters on the view model. invoke builds a new instance through l, continuation
 * first, and runs it at once.
 */
package app.search;

import app.bond.ui.ItemType;
import app.coroutines.Continuation;

public final class SetPriceValueSuspend extends d6.SuspendLambda implements k6.Function2 {
    public final SearchViewModel viewModel;
    public Object value;
    public SetPriceValueSuspend(SearchViewModel vm, Continuation k) {
        super(2, k);
        this.viewModel = vm;
    }

    @Override
    public Object invoke(Object v, Object k) {
        ItemType itemType = (ItemType) v;
        SetPriceValueSuspend suspend = (SetPriceValueSuspend) l((Continuation) k, itemType);
        suspend.invokeSuspend(X5.Unit.INSTANCE);
        return X5.Unit.INSTANCE;
    }

    @Override
    public Continuation l(Continuation k, Object item) {
        SetPriceValueSuspend copy = new SetPriceValueSuspend(viewModel, k);
        copy.value = item;
        return copy;
    }

    @Override
    public Object invokeSuspend(Object result) {
        c6.CoroutineSingletons coroutineSingleton =  c6.CoroutineSingletons.COROUTINE_SUSPENDED;
        com.google.android.gms.internal.measurement.w1_2.o0(result);
        ItemType itemType = (ItemType) this.value;
        SearchViewModel viewModelFinal = viewModel;
        H7.MutableStateFlow valueFlow = viewModelFinal.searchResultsState;
        Object value;
        // This is the same write CatchErrorSuspend index 1 makes with ItemType.Percent. The loop
        // retries until no other writer changed the state in between.
        do {
            value = valueFlow.getValue() ;
        } while (!valueFlow.compareAndSet(value, ListsViewState.copy$default((ListsViewState) value, null, null, null, null, null, null, null, null, itemType, 3583)));
        // Runs only after compareAndSet has succeeded, so the new item type is already stored when
        // updateAmountFilters is called.
        viewModelFinal.updateAmountFilters();
        return X5.Unit.INSTANCE;
    }
}
