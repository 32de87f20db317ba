package app.ixmerex;

import app.async.CoroutineScope;
import app.async.CoroutineUtils;
import app.coroutines.Continuation;
import app.coroutines.internal.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingleton;
import app.functions.ComposeFunction2;
import app.lang.Unit;
import com.google.android.gms.internal.measurement.w1_2;

/**
 * Launches SaveVisibleChartCoroutine with the flag fixed at construction.
 */
public final class ToggleLoadingCollector extends SuspendLambda implements ComposeFunction2 {
    public final IxmeRexViewModel viewModel;
    public final boolean loading;

    /**
     * The toAdd argument is kept as loading and passed unchanged to every launched coroutine.
     */
    public ToggleLoadingCollector(IxmeRexViewModel viewModel, boolean toAdd, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = viewModel;
        this.loading = toAdd;
    }

    @Override
    public final Object invoke(Object model, Object continuation2) {
        CoroutineScope scope = (CoroutineScope) model;
        ToggleLoadingCollector collector = (ToggleLoadingCollector) create((Continuation) continuation2, scope);
        Unit unit = Unit.instance;
        collector.invokeSuspend(unit);
        return unit;
    }

    /**
     * The scope is ignored, and the new instance keeps the same view model and flag.
     */
    @Override
    public final Continuation create(Continuation continuation2, Object scope) {
        ToggleLoadingCollector collector = new ToggleLoadingCollector(viewModel, loading, continuation2);
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        CoroutineSingleton suspended = CoroutineSingleton.COROUTINE_SUSPENDED;
        w1_2.o0(result2);
        CoroutineUtils.launch(androidx.lifecycle.N_2.h(viewModel), null, new SaveVisibleChartCoroutine(viewModel, loading, null), 3);
        return Unit.instance;
    }
}
