package app.ixmerex;

import app.async.CoroutineScope;
import app.async.CoroutineUtils;
import app.coroutines.Continuation;
import app.coroutines.internal.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingleton;
import app.functions.ComposeFunction2;
import app.lang.Unit;
import bond.model.CoroutineResults;
import com.google.android.gms.internal.measurement.w1_2;

/**
 * Launches SaveGraphTypeCoroutine with the resolution captured at construction.
 */
public final class StartBondCollection extends SuspendLambda implements ComposeFunction2 {
    public final IxmeRexViewModel viewModel;
    public final CoroutineResults resolution;

    public StartBondCollection(IxmeRexViewModel viewModel, CoroutineResults coroutineResults, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = viewModel;
        this.resolution = coroutineResults;
    }

    @Override
    public final Object invoke(Object model, Object continuation2) {
        CoroutineScope scope = (CoroutineScope) model;
        StartBondCollection collection = (StartBondCollection) create((Continuation) continuation2, scope);
        Unit unit = Unit.instance;
        collection.invokeSuspend(unit);
        return unit;
    }

    /**
     * The scope argument is dropped. The new instance reuses the view model and resolution given
     * at construction, so every run saves the same value.
     */
    @Override
    public final Continuation create(Continuation continuation2, Object scope) {
        StartBondCollection collection = new StartBondCollection(viewModel, resolution, continuation2);
        return collection;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        CoroutineSingleton suspended = CoroutineSingleton.COROUTINE_SUSPENDED;
        w1_2.o0(result2);
        // This body returns Unit straight after handing the coroutine to CoroutineUtils.launch.
        CoroutineUtils.launch(androidx.lifecycle.N_2.h(viewModel), null, new SaveGraphTypeCoroutine(viewModel, resolution, null), 3);
        return Unit.instance;
    }
}
