/*
 * Reacts to each emitted BrokerType: invoke has create build a fresh copy carrying the value and
 * runs that copy's invokeSuspend at once. That body stores the type into the view model's
 * selectedBrokerState. It then reloads the chart for the currently selected card with a
 * one-element list holding that type, and starts CollectBondActionsLambda for the same type. The
 * state write finishes before either later call is made.
 */
package app.ixmerex;

import app.async.CoroutineUtils;
import app.bond.ui3.TextComposables;
import app.coroutines.Continuation;
import app.coroutines.internal.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingleton;
import app.flow.MutableStateFlow;
import app.functions.ComposeFunction2;
import app.lang.Unit;
import app.options.LoadOptions;
import bond.model.BrokerType;
import com.google.android.gms.internal.measurement.w1_2;

import java.util.List;

public final class BrokerTypeCollector extends SuspendLambda implements ComposeFunction2 {
    public final IxmeRexViewModel viewModel;
    /**
     * Set by create on the new copy and read back as the value to store; an instance built
     * directly by the constructor leaves it null.
     */
    public Object brokerType;

    public BrokerTypeCollector(IxmeRexViewModel viewModel, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object model, Object continuation2) {
        BrokerType brokerType2 = (BrokerType) model;
        BrokerTypeCollector collector = (BrokerTypeCollector) create((Continuation) continuation2, brokerType2);
        Unit unit = Unit.instance;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation2, Object brokerType2) {
        BrokerTypeCollector collector = new BrokerTypeCollector(viewModel, continuation2);
        collector.brokerType = brokerType2;
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        CoroutineSingleton suspended = CoroutineSingleton.COROUTINE_SUSPENDED;
        w1_2.o0(result2);
        BrokerType brokerType2 = (BrokerType) brokerType;
        MutableStateFlow selectedBrokerFlow = viewModel.selectedBrokerState;
        // Compare-and-set retry: if another writer changes the flow between getValue and
        // compareAndSet, the loop rereads and tries again; the old value plays no part in the new
        // one.
        while (true) {
            Object selectedBrokerState = selectedBrokerFlow.getValue();
            BrokerType currentType = (BrokerType) selectedBrokerState;
            if (selectedBrokerFlow.compareAndSet(selectedBrokerState, brokerType2)) {
                break;
            }
        }
        List brokerTypes = TextComposables.singletonListOf(brokerType2);
        // Reads selectedCard's value at this moment and casts it to CardBondInfo, so a value of
        // any other type throws ClassCastException here.
        viewModel.loadChart((CardBondInfo) ((MutableStateFlow) viewModel.selectedCard.stateFlow).getValue(), brokerTypes, new LoadOptions(false));
        CoroutineUtils.launch(androidx.lifecycle.N_2.h(viewModel), null, new CollectBondActionsLambda(viewModel, brokerType2, null), 3);
        return Unit.instance;
    }
}
