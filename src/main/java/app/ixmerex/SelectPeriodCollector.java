package app.ixmerex;

import app.async.CoroutineScope;
import app.async.CoroutineUtils;
import app.coroutines.Continuation;
import app.coroutines.internal.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingleton;
import app.functions.ComposeFunction2;
import app.lang.Unit;
import bond.model.ChartPeriod;
import com.google.android.gms.internal.measurement.w1_2;

/**
 * Launches SavePeriodChartCoroutine with the chart period fixed at construction.
 */
public final class SelectPeriodCollector extends SuspendLambda implements ComposeFunction2 {
    public final IxmeRexViewModel viewModel;
    public final ChartPeriod period;

    public SelectPeriodCollector(IxmeRexViewModel viewModel, ChartPeriod chartPeriod, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = viewModel;
        this.period = chartPeriod;
    }

    @Override
    public final Object invoke(Object model, Object continuation2) {
        CoroutineScope scope = (CoroutineScope) model;
        SelectPeriodCollector collector = (SelectPeriodCollector) create((Continuation) continuation2, scope);
        Unit unit = Unit.instance;
        collector.invokeSuspend(unit);
        return unit;
    }

    /**
     * The scope argument is unused. Each new instance carries the same view model and period, so
     * repeated runs save the same period.
     */
    @Override
    public final Continuation create(Continuation continuation2, Object scope) {
        SelectPeriodCollector collector = new SelectPeriodCollector(viewModel, period, continuation2);
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        CoroutineSingleton suspended = CoroutineSingleton.COROUTINE_SUSPENDED;
        w1_2.o0(result2);
        // This body returns Unit as soon as the launch call returns.
        CoroutineUtils.launch(androidx.lifecycle.N_2.h(viewModel), null, new SavePeriodChartCoroutine(viewModel, period, null), 3);
        return Unit.instance;
    }
}
