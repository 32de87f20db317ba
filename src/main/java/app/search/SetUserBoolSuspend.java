/*
 * Suspend lambda that writes a received boolean into the third field of displayOptionsState, the
 * one read back through isShowBannerTradedBondsVisibility. invoke unboxes the value, create stores
 * it in a fresh instance, and that instance's invokeSuspend runs at once.
 */
package app.search;

import kotlin.coroutines.Continuation;
import garbevo.settings.UserSettingsViewState;

public final class SetUserBoolSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SearchViewModel viewModel;
    public boolean enabled;
    public SetUserBoolSuspend(SearchViewModel vm, Continuation k) {
        super(2, k);
        this.viewModel = vm;
    }

    @Override
    public Object invoke(Object v, Object k) {
        // Unboxing throws NullPointerException on a null argument and ClassCastException on a
        // non-Boolean argument.
        boolean value = ((Boolean) v).booleanValue();
        SetUserBoolSuspend suspend = (SetUserBoolSuspend) create(value, (Continuation) k);
        suspend.invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object value, Continuation k) {
        SetUserBoolSuspend copy = new SetUserBoolSuspend(viewModel, k);
        // create unboxes again, so it has the same failure cases when called directly.
        copy.enabled = ((Boolean) value).booleanValue();
        return copy;
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingleton =  kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        boolean v = this.enabled;
        SearchViewModel viewModelFinal = viewModel;
        kotlinx.coroutines.flow.MutableStateFlow stateFlow = viewModelFinal.displayOptionsState;
        Object value;
        // Every other field is read from the current value when the copy is built. A retry after a
        // concurrent change therefore keeps that change.
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, ((UserSettingsViewState) value).copy(((UserSettingsViewState) value).getUseOnlyMoexIssuers(), ((UserSettingsViewState) value).isShowSettings(), v, ((UserSettingsViewState) value).isNameIssuerAndIssue(), ((UserSettingsViewState) value).getCurrentBrokerType())));
        return kotlin.Unit.INSTANCE;
    }
}
