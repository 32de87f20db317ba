package app.search;

import app.coroutines.Continuation;
import garbevo.settings.UserSettingsViewState;

/**
 * Writes the emitted Boolean into displayOptionsState. CatchErrorSuspend case 4 forces the same
 * field to false on failure.
 */
public final class SetUserFlagSuspend extends d6.SuspendLambda implements k6.Function2 {
    public final SearchViewModel viewModel;
    public boolean enabled;
    public SetUserFlagSuspend(SearchViewModel vm, Continuation k) {
        super(2, k);
        this.viewModel = vm;
    }

    @Override
    public Object invoke(Object v, Object k) {
        boolean value = ((Boolean) v).booleanValue();
        SetUserFlagSuspend suspend = (SetUserFlagSuspend) l((Continuation) k, value);
        suspend.invokeSuspend(X5.Unit.INSTANCE);
        return X5.Unit.INSTANCE;
    }

    /**
     * Unboxing happens here, so a null emission throws before state is touched.
     */
    @Override
    public Continuation l(Continuation k, Object value) {
        SearchViewModel vm = viewModel;
        SetUserFlagSuspend copy = new SetUserFlagSuspend(vm, k);
        copy.enabled = ((Boolean) value).booleanValue();
        return copy;
    }

    @Override
    public Object invokeSuspend(Object result) {
        c6.CoroutineSingletons coroutineSingleton =  c6.CoroutineSingletons.COROUTINE_SUSPENDED;
        com.google.android.gms.internal.measurement.w1_2.o0(result);
        boolean v = this.enabled;
        SearchViewModel viewModelFinal = viewModel;
        H7.MutableStateFlow stateFlow = viewModelFinal.displayOptionsState;
        Object value;
        // Each retry rereads, so updates to other settings made meanwhile are kept.
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, UserSettingsViewState.copy$default((UserSettingsViewState) value, false, false, false, v, null, 23)));
        return X5.Unit.INSTANCE;
    }
}
