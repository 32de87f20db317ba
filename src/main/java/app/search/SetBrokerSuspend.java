/*
 * Suspend lambda that writes a received BrokerType into the view model's displayOptionsState.
 * invoke copies the broker into a fresh instance through create and runs invokeSuspend at once.
 * invokeSuspend replaces the current UserSettingsViewState with a copy that differs only in its
 * broker type.
 */
package app.search;

import kotlin.coroutines.Continuation;
import bond.model.BrokerType;
import garbevo.settings.UserSettingsViewState;

public final class SetBrokerSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SearchViewModel viewModel;
    /**
     * Set only on instances made by create. The instance that invoke is called on leaves it null.
     */
    public Object value;
    public SetBrokerSuspend(SearchViewModel vm, Continuation k) {
        super(2, k);
        this.viewModel = vm;
    }

    @Override
    public Object invoke(Object v, Object k) {
        BrokerType broker = (BrokerType) v;
        SetBrokerSuspend suspend = (SetBrokerSuspend) create(broker, (Continuation) k);
        suspend.invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object value, Continuation k) {
        SetBrokerSuspend copy = new SetBrokerSuspend(viewModel, k);
        copy.value = value;
        return copy;
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingleton =  kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The cast fails with ClassCastException if create received something other than a
        // BrokerType.
        BrokerType broker = (BrokerType) this.value;
        SearchViewModel viewModelFinal = viewModel;
        kotlinx.coroutines.flow.MutableStateFlow stateFlow = viewModelFinal.displayOptionsState;
        Object value;
        // compareAndSet retry: if another writer changes the state between getValue and
        // compareAndSet, the loop rereads the state and rebuilds the copy. The other four fields
        // therefore keep their latest values.
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, ((UserSettingsViewState) value).copy(((UserSettingsViewState) value).getUseOnlyMoexIssuers(), ((UserSettingsViewState) value).isShowSettings(), ((UserSettingsViewState) value).isShowBannerTradedBondsVisibility(), ((UserSettingsViewState) value).isNameIssuerAndIssue(), broker)));
        return kotlin.Unit.INSTANCE;
    }
}
