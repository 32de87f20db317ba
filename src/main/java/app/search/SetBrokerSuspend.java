package app.search;

import app.coroutines.Continuation;
import bond.model.BrokerType;
import garbevo.settings.UserSettingsViewState;

/**
 * Writes each emitted BrokerType into displayOptionsState.
 */
public final class SetBrokerSuspend extends d6.SuspendLambda implements k6.Function2 {
    public final SearchViewModel viewModel;
    public Object value;
    public SetBrokerSuspend(SearchViewModel vm, Continuation k) {
        super(2, k);
        this.viewModel = vm;
    }

    @Override
    public Object invoke(Object v, Object k) {
        BrokerType broker = (BrokerType) v;
        SetBrokerSuspend suspend = (SetBrokerSuspend) l((Continuation) k, broker);
        suspend.invokeSuspend(X5.Unit.INSTANCE);
        return X5.Unit.INSTANCE;
    }

    /**
     * Each emission gets its own copy holding the broker.
     */
    @Override
    public Continuation l(Continuation k, Object value) {
        SetBrokerSuspend copy = new SetBrokerSuspend(viewModel, k);
        copy.value = value;
        return copy;
    }

    @Override
    public Object invokeSuspend(Object result) {
        c6.CoroutineSingletons coroutineSingleton =  c6.CoroutineSingletons.COROUTINE_SUSPENDED;
        com.google.android.gms.internal.measurement.w1_2.o0(result);
        BrokerType broker = (BrokerType) this.value;
        SearchViewModel viewModelFinal = viewModel;
        H7.MutableStateFlow stateFlow = viewModelFinal.displayOptionsState;
        Object value;
        // Retried on a fresh read so other display options changed meanwhile are kept. Mask 15 is
        // the one CatchErrorSuspend uses to fall back to TCS, so any broker emitted afterwards
        // overwrites that fallback.
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, UserSettingsViewState.copy$default((UserSettingsViewState) value, false, false, false, false, broker, 15)));
        return X5.Unit.INSTANCE;
    }
}
