package app.ixmerex;

import app.bond.ui.BondInListsState;
import app.bond.ui.PriceType;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Applies each emitted PriceType to the portfolio state and then to the bond-in-lists state.
 */
public final class PriceValueTypeCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IxmeRexViewModel viewModel;
    public Object priceValueType;

    public PriceValueTypeCollector(IxmeRexViewModel viewModel, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object model, Object continuation2) {
        PriceType itemType = (PriceType) model;
        PriceValueTypeCollector collector = (PriceValueTypeCollector) create(itemType, (Continuation) continuation2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object priceValueType2, Continuation continuation2) {
        PriceValueTypeCollector collector = new PriceValueTypeCollector(viewModel, continuation2);
        collector.priceValueType = priceValueType2;
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result2);
        PriceType valueType = (PriceType) priceValueType;
        MutableStateFlow portfolioFlow = viewModel.portfolioState;
        // The portfolio is updated first. The bond-in-lists loop below starts only after this
        // compare-and-set succeeds.
        while (true) {
            Object portfolioState = portfolioFlow.getValue();
            BondListsState portfolioState2 = (BondListsState) portfolioState;
            if (portfolioFlow.compareAndSet(portfolioState, portfolioState2.copy(portfolioState2.getLists(), portfolioState2.getActiveList(), portfolioState2.getPortfolioAmounts(), valueType, portfolioState2.getViewMode()))) {
                break;
            }
        }
        MutableStateFlow chartFlow;
        Object chartState;
        BondInListsState updatedChartState;
        // This loop is separate from the one above, so observers can briefly see the new type in
        // the portfolio while the bond-in-lists sheet still has the old one.
        do {
            // The flow and its value are read again on every try, so a failed compare-and-set
            // retries against the latest bond-in-lists state.
            chartFlow = viewModel.bondInListsState;
            chartState = chartFlow.getValue();
            BondInListsState inLists = (BondInListsState) chartState;
            updatedChartState = inLists.copy(inLists.getBondInfo(), inLists.getLists(), inLists.getActiveList(), inLists.getPortfolioAmounts(), inLists.isShow(), inLists.getViewMode(), valueType);
        } while (!chartFlow.compareAndSet(chartState, updatedChartState));
        return Unit.INSTANCE;
    }
}
