package app.ixmerex;

import bond.model.ChartType;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Collector that writes each received ChartType into the view model's chart settings (recentState).
 */
public final class ChartResolutionCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IxmeRexViewModel viewModel;
    public Object resolution;

    public ChartResolutionCollector(IxmeRexViewModel viewModel, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object model, Object continuation2) {
        ChartType coroutineResults = (ChartType) model;
        // A new collector is created for every value, so the resolution field never carries over
        // from one emission to the next.
        ChartResolutionCollector collector = (ChartResolutionCollector) create(coroutineResults, (Continuation) continuation2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object resolution2, Continuation continuation2) {
        ChartResolutionCollector collector = new ChartResolutionCollector(viewModel, continuation2);
        collector.resolution = resolution2;
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result2);
        // This is the value stored by create, and the cast fails if anything other than
        // ChartType was stored.
        ChartType coroutineResults = (ChartType) resolution;
        MutableStateFlow yieldFlow = viewModel.recentState;
        // Retry until the compare-and-set update wins.
        while (true) {
            Object yieldSettingsState = yieldFlow.getValue();
            // Only the chart type comes from the emission; shown/hidden and period are kept.
            YieldSettings settings = (YieldSettings) yieldSettingsState;
            if (yieldFlow.compareAndSet(yieldSettingsState, settings.copy(settings.getEnabled(), coroutineResults, settings.getPeriod()))) {
                return Unit.INSTANCE;
            }
        }
    }
}
