/*
 * Starts saving the chosen chart type: invoke gets a fresh copy from create carrying the same view
 * model and ChartType, and runs its invokeSuspend at once. That body launches
 * SaveGraphTypeCoroutine with the stored ChartType in the view model's scope, with the default
 * start mode and no extra context.
 */
package app.ixmerex;

import androidx.lifecycle.ViewModelKt;
import bond.model.ChartType;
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

public final class StartBondCollection extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IxmeRexViewModel viewModel;
    /**
     * The chart type to save; final and copied unchanged into every instance create makes.
     */
    public final ChartType resolution;

    public StartBondCollection(IxmeRexViewModel viewModel, ChartType coroutineResults, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = viewModel;
        this.resolution = coroutineResults;
    }

    @Override
    public final Object invoke(Object model, Object continuation2) {
        CoroutineScope scope = (CoroutineScope) model;
        // The scope passed in is cast but not used further, since create ignores it.
        StartBondCollection collection = (StartBondCollection) create(scope, (Continuation) continuation2);
        Unit unit = Unit.INSTANCE;
        collection.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation2) {
        StartBondCollection collection = new StartBondCollection(viewModel, resolution, continuation2);
        return collection;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The Unit from invoke passes throwOnFailure; the launch that follows ties the job to
        // viewModelScope, so it survives cancellation of the calling scope and ends when the view
        // model is cleared.
        ResultKt.throwOnFailure(result2);
        // This body returns Unit straight after launching the coroutine in the view model's scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new SaveGraphTypeCoroutine(viewModel, resolution).run(continuation));
        return Unit.INSTANCE;
    }
}
