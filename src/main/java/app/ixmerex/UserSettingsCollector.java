package app.ixmerex;

import app.coroutines.Continuation;
import app.coroutines.internal.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingleton;
import app.flow.MutableStateFlow;
import app.functions.ComposeFunction2;
import app.lang.Unit;
import com.google.android.gms.internal.measurement.w1_2;

/**
 * Copies each emitted Boolean into the view model's isFavoriteState.
 */
public final class UserSettingsCollector extends SuspendLambda implements ComposeFunction2 {
    public final IxmeRexViewModel viewModel;
    public boolean enabled;

    public UserSettingsCollector(IxmeRexViewModel viewModel, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object model, Object continuation2) {
        Boolean value = (Boolean) model;
        UserSettingsCollector collector = (UserSettingsCollector) create((Continuation) continuation2, value);
        Unit unit = Unit.instance;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation2, Object value) {
        UserSettingsCollector collector = new UserSettingsCollector(viewModel, continuation2);
        // Unboxing a null Boolean here throws NullPointerException before any state is touched.
        collector.enabled = (Boolean) value;
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        CoroutineSingleton suspended = CoroutineSingleton.COROUTINE_SUSPENDED;
        w1_2.o0(result2);
        boolean isFavorite = enabled;
        MutableStateFlow favoriteFlow = viewModel.isFavoriteState;
        Object favoriteState;
        // The cast inside throws if the flow holds a non-Boolean or null. Otherwise the value is
        // replaced with isFavorite once the compare-and-set succeeds.
        do {
            favoriteState = favoriteFlow.getValue();
            ((Boolean) favoriteState).getClass();
        } while (!favoriteFlow.compareAndSet(favoriteState, isFavorite));
        return Unit.instance;
    }
}
