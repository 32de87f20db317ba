/*
 * Starts saving the chart visibility flag: invoke has create build a fresh copy with the same view
 * model and flag, and its invokeSuspend launches SaveVisibleChartCoroutine in viewModelScope,
 * returning Unit without waiting for that job.
 */
package app.ixmerex;

import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ToggleLoadingCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IxmeRexViewModel viewModel;
    /**
     * The flag handed to SaveVisibleChartCoroutine; the constructor takes it under the parameter
     * name toAdd.
     */
    public final boolean loading;

    public ToggleLoadingCollector(IxmeRexViewModel viewModel, boolean toAdd, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = viewModel;
        this.loading = toAdd;
    }

    @Override
    public final Object invoke(Object model, Object continuation2) {
        CoroutineScope scope = (CoroutineScope) model;
        // The scope argument is only cast; create does not read it.
        ToggleLoadingCollector collector = (ToggleLoadingCollector) create(scope, (Continuation) continuation2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation2) {
        ToggleLoadingCollector collector = new ToggleLoadingCollector(viewModel, loading, continuation2);
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result2);
        // Launching in viewModelScope rather than the calling scope means the save is cancelled
        // with the view model, not with the caller.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new SaveVisibleChartCoroutine(viewModel, loading).run(continuation));
        return Unit.INSTANCE;
    }
}
