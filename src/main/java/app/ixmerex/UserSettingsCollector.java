/*
 * Copies each emitted Boolean into the view model's isFavoriteState: invoke has create build a
 * fresh instance holding the value, and that instance's invokeSuspend writes it with a
 * compare-and-set retry loop.
 */
package app.ixmerex;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class UserSettingsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IxmeRexViewModel viewModel;
    public boolean enabled;

    public UserSettingsCollector(IxmeRexViewModel viewModel, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object model, Object continuation2) {
        Boolean value = (Boolean) model;
        UserSettingsCollector collector = (UserSettingsCollector) create(value, (Continuation) continuation2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation2) {
        UserSettingsCollector collector = new UserSettingsCollector(viewModel, continuation2);
        // Unboxing here throws NullPointerException for a null emission, before any state change.
        collector.enabled = (Boolean) value;
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result2);
        boolean isFavorite = enabled;
        MutableStateFlow favoriteFlow = viewModel.isFavoriteState;
        Object favoriteState;
        // The old value is read only as compareAndSet's expected value; if another writer changes
        // it first, the loop rereads and tries again. getClass throws NullPointerException if the
        // flow holds null.
        do {
            favoriteState = favoriteFlow.getValue();
            ((Boolean) favoriteState).getClass();
        } while (!favoriteFlow.compareAndSet(favoriteState, isFavorite));
        return Unit.INSTANCE;
    }
}
