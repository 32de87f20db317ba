package app.search;

import app.coroutines.Continuation;
import garbevo.settings.UserSettingsViewState;

/**
 * Writes the emitted Boolean into displayOptionsState. CatchErrorSuspend case 3 forces the same
 * field to true on failure.
 */
public final class SetUserBoolSuspend extends d6.SuspendLambda implements k6.Function2 {
    public final SearchViewModel viewModel;
    public boolean enabled;
    public SetUserBoolSuspend(SearchViewModel vm, Continuation k) {
        super(2, k);
        this.viewModel = vm;
    }

    @Override
    public Object invoke(Object v, Object k) {
        boolean value = ((Boolean) v).booleanValue();
        SetUserBoolSuspend suspend = (SetUserBoolSuspend) l((Continuation) k, value);
        suspend.invokeSuspend(X5.Unit.INSTANCE);
        return X5.Unit.INSTANCE;
    }

    /**
     * The Boolean is unboxed here, so a null emission fails before any state write.
     */
    @Override
    public Continuation l(Continuation k, Object value) {
        SetUserBoolSuspend copy = new SetUserBoolSuspend(viewModel, k);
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
        // Rereads on each retry so concurrent changes to the other settings survive.
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, UserSettingsViewState.copy$default((UserSettingsViewState) value, false, false, v, false, null, 27)));
        return X5.Unit.INSTANCE;
    }
}
