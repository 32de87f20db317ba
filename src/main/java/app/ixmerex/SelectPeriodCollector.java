/*
 * Starts saving a chosen chart period: invoke makes a fresh copy through create with the same view
 * model and period, and that copy's invokeSuspend launches SavePeriodChartCoroutine in the view
 * model's scope. The launched job is not awaited, so invokeSuspend returns Unit before the period
 * is saved.
 */
package app.ixmerex;

import androidx.lifecycle.ViewModelKt;
import bond.model.Period;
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

public final class SelectPeriodCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IxmeRexViewModel viewModel;
    public final Period period;

    public SelectPeriodCollector(IxmeRexViewModel viewModel, Period chartPeriod, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = viewModel;
        this.period = chartPeriod;
    }

    @Override
    public final Object invoke(Object model, Object continuation2) {
        CoroutineScope scope = (CoroutineScope) model;
        // The scope argument is only cast here; create ignores it, and the launch below uses
        // viewModelScope instead.
        SelectPeriodCollector collector = (SelectPeriodCollector) create(scope, (Continuation) continuation2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation2) {
        SelectPeriodCollector collector = new SelectPeriodCollector(viewModel, period, continuation2);
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result2);
        // Because the job belongs to viewModelScope rather than the caller's scope, it keeps
        // running if the caller is cancelled and stops when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new SavePeriodChartCoroutine(viewModel, period).run(continuation));
        return Unit.INSTANCE;
    }
}
