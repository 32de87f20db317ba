package app.ixmerex;

import app.bond.ui.BondInListsState;
import app.bond.ui.ItemType;
import app.coroutines.Continuation;
import app.coroutines.internal.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingleton;
import app.flow.MutableStateFlow;
import app.functions.ComposeFunction2;
import app.lang.Unit;
import com.google.android.gms.internal.measurement.w1_2;

/**
 * Applies each emitted ItemType to the portfolio state and then to the chart state.
 */
public final class PriceValueTypeCollector extends SuspendLambda implements ComposeFunction2 {
    public final IxmeRexViewModel viewModel;
    public Object priceValueType;

    public PriceValueTypeCollector(IxmeRexViewModel viewModel, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object model, Object continuation2) {
        ItemType itemType = (ItemType) model;
        PriceValueTypeCollector collector = (PriceValueTypeCollector) create((Continuation) continuation2, itemType);
        Unit unit = Unit.instance;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation2, Object priceValueType2) {
        PriceValueTypeCollector collector = new PriceValueTypeCollector(viewModel, continuation2);
        collector.priceValueType = priceValueType2;
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        CoroutineSingleton suspended = CoroutineSingleton.COROUTINE_SUSPENDED;
        w1_2.o0(result2);
        ItemType valueType = (ItemType) priceValueType;
        MutableStateFlow portfolioFlow = viewModel.portfolioState;
        // The portfolio is updated first. The chart loop below starts only after this
        // compare-and-set succeeds.
        while (true) {
            Object portfolioState = portfolioFlow.getValue();
            BondListsState portfolioState2 = (BondListsState) portfolioState;
            if (portfolioFlow.compareAndSet(portfolioState, BondListsState.copy(portfolioState2, null, null, null, valueType, 23))) {
                break;
            }
        }
        MutableStateFlow chartFlow;
        Object chartState;
        BondInListsState updatedChartState;
        // This loop is separate from the one above, so observers can briefly see the new type in
        // the portfolio while the chart still has the old one.
        do {
            // The flow and its value are read again on every try, so a failed compare-and-set
            // retries against the latest chart state.
            chartFlow = viewModel.chartState;
            chartState = chartFlow.getValue();
            updatedChartState = BondInListsState.copy((BondInListsState) chartState, null, null, null, null, valueType, 63);
        } while (!chartFlow.compareAndSet(chartState, updatedChartState));
        return Unit.instance;
    }
}
