package app.ixmerex;

import app.bond.chart.ChartSettingsState;
import app.coroutines.Continuation;
import app.coroutines.internal.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingleton;
import app.flow.MutableStateFlow;
import app.functions.ComposeFunction2;
import app.lang.Unit;
import bond.model.CoroutineResults;
import com.google.android.gms.internal.measurement.w1_2;

/**
 * Collector that writes each received CoroutineResults into the view model's yield chart settings.
 */
public final class ChartResolutionCollector extends SuspendLambda implements ComposeFunction2 {
    public final IxmeRexViewModel viewModel;
    public Object resolution;

    public ChartResolutionCollector(IxmeRexViewModel viewModel, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object model, Object continuation2) {
        CoroutineResults coroutineResults = (CoroutineResults) model;
        // A new collector is created for every value, so the resolution field never carries over
        // from one emission to the next.
        ChartResolutionCollector collector = (ChartResolutionCollector) create((Continuation) continuation2, coroutineResults);
        Unit unit = Unit.instance;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation2, Object resolution2) {
        ChartResolutionCollector collector = new ChartResolutionCollector(viewModel, continuation2);
        collector.resolution = resolution2;
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        CoroutineSingleton suspended = CoroutineSingleton.COROUTINE_SUSPENDED;
        w1_2.o0(result2);
        // This is the value stored by create, and the cast fails if anything other than
        // CoroutineResults was stored.
        CoroutineResults coroutineResults = (CoroutineResults) resolution;
        MutableStateFlow yieldFlow = viewModel.yieldSettingsState;
        // Retry until the compare-and-set update wins.
        while (true) {
            Object yieldSettingsState = yieldFlow.getValue();
            // Only the second copy argument comes from the emission, and the other arguments are
            // the same fixed values on every try.
            if (yieldFlow.compareAndSet(yieldSettingsState, ChartSettingsState.copy((ChartSettingsState) yieldSettingsState, false, coroutineResults, null, 5))) {
                return Unit.instance;
            }
        }
    }
}
