package app.ixmerex;

import app.bond.chart.ChartSettingsState;
import app.bond.ui.ItemType;
import app.coroutines.Continuation;
import app.coroutines.internal.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingleton;
import app.di.TaggedLogger;
import app.flow.MutableStateFlow;
import app.functions.ActionSlots;
import app.lang.Unit;
import app.logging.LoggerProvider;
import bond.model.BrokerType;
import bond.model.ChartPeriod;
import bond.model.CoroutineResults;
import com.google.android.gms.internal.measurement.w1_2;

/**
 * One error handler serves several observers. The phase decides which message is logged and which
 * state receives a fallback value.
 */
public final class ObserveFailureHandler extends SuspendLambda implements ActionSlots {
    public final int phase;
    public Throwable cause;
    public final IxmeRexViewModel viewModel;

    public ObserveFailureHandler(IxmeRexViewModel viewModel, Continuation continuation2, int phase) {
        super(3, continuation2);
        this.phase = phase;
        this.viewModel = viewModel;
    }

    /**
     * The first argument is ignored. Each call builds a new handler with the same phase and the
     * received throwable, runs it straight away and returns Unit.
     */
    @Override
    public final Object invoke(Object flow, Object error, Object continuation2) {
        Throwable failure = (Throwable) error;
        Continuation continuation3 = (Continuation) continuation2;
        switch (phase) {
            case 0: {
                ObserveFailureHandler handler = new ObserveFailureHandler(viewModel, continuation3, 0);
                handler.cause = failure;
                Unit unit = Unit.instance;
                handler.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ObserveFailureHandler handler = new ObserveFailureHandler(viewModel, continuation3, 1);
                handler.cause = failure;
                Unit unit = Unit.instance;
                handler.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ObserveFailureHandler handler = new ObserveFailureHandler(viewModel, continuation3, 2);
                handler.cause = failure;
                Unit unit = Unit.instance;
                handler.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ObserveFailureHandler handler = new ObserveFailureHandler(viewModel, continuation3, 3);
                handler.cause = failure;
                Unit unit = Unit.instance;
                handler.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                ObserveFailureHandler handler = new ObserveFailureHandler(viewModel, continuation3, 4);
                handler.cause = failure;
                Unit unit = Unit.instance;
                handler.invokeSuspend(unit);
                return unit;
            }
            // Any phase outside 0 to 4 becomes 5, and invokeSuspend handles 5 in its default
            // branch.
            default: {
                ObserveFailureHandler handler = new ObserveFailureHandler(viewModel, continuation3, 5);
                handler.cause = failure;
                Unit unit = Unit.instance;
                handler.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        Unit unit = Unit.instance;
        IxmeRexViewModel ixmeRexViewModel = viewModel;
        // Every branch logs first and then repeats a compare-and-set until it succeeds. This way
        // the fallback still lands when another writer changes the flow at the same time.
        switch (phase) {
            case 0: {
                CoroutineSingleton suspended = CoroutineSingleton.COROUTINE_SUSPENDED;
                w1_2.o0(result2);
                Throwable cause2 = cause;
                TaggedLogger logger = LoggerProvider.instance;
                // The tag is set on the shared logger instance right before each error call, and
                // every branch repeats this.
                logger.setTag("IxmeRexViewModel");
                logger.error(cause2, "Failed to observe settingsBondChart.");
                MutableStateFlow yieldFlow = ixmeRexViewModel.yieldSettingsState;
                while (true) {
                    Object yieldSettingsState = yieldFlow.getValue();
                    ChartSettingsState yieldSettingsState2 = (ChartSettingsState) yieldSettingsState;
                    // When the settings observation fails, the chart resolution falls back to
                    // CoroutineResults.YIELD.
                    if (yieldFlow.compareAndSet(yieldSettingsState, ChartSettingsState.copy(yieldSettingsState2, false, CoroutineResults.YIELD, null, 5))) {
                        return unit;
                    }
                }
            }
            case 1: {
                CoroutineSingleton suspended2 = CoroutineSingleton.COROUTINE_SUSPENDED;
                w1_2.o0(result2);
                Throwable cause3 = cause;
                TaggedLogger logger = LoggerProvider.instance;
                logger.setTag("IxmeRexViewModel");
                logger.error(cause3, "Failed to observe settingsBondChart.");
                MutableStateFlow yieldFlow = ixmeRexViewModel.yieldSettingsState;
                while (true) {
                    Object yieldSettingsState = yieldFlow.getValue();
                    ChartSettingsState yieldSettingsState3 = (ChartSettingsState) yieldSettingsState;
                    // This logs the same message as phase 0, but it passes true as the flag and no
                    // resolution.
                    if (yieldFlow.compareAndSet(yieldSettingsState, ChartSettingsState.copy(yieldSettingsState3, true, null, null, 6))) {
                        return unit;
                    }
                }
            }
            case 2: {
                CoroutineSingleton suspended3 = CoroutineSingleton.COROUTINE_SUSPENDED;
                w1_2.o0(result2);
                Throwable cause4 = cause;
                TaggedLogger logger = LoggerProvider.instance;
                logger.setTag("IxmeRexViewModel");
                logger.error(cause4, "Failed to observe period bond chart.");
                MutableStateFlow yieldFlow = ixmeRexViewModel.yieldSettingsState;
                while (true) {
                    Object yieldSettingsState = yieldFlow.getValue();
                    ChartSettingsState yieldSettingsState4 = (ChartSettingsState) yieldSettingsState;
                    // When the period observation fails, the chart period falls back to
                    // ChartPeriod.D90.
                    if (yieldFlow.compareAndSet(yieldSettingsState, ChartSettingsState.copy(yieldSettingsState4, false, null, ChartPeriod.D90, 3))) {
                        return unit;
                    }
                }
            }
            case 3: {
                CoroutineSingleton suspended4 = CoroutineSingleton.COROUTINE_SUSPENDED;
                w1_2.o0(result2);
                Throwable cause5 = cause;
                TaggedLogger logger = LoggerProvider.instance;
                logger.setTag("IxmeRexViewModel");
                logger.error(cause5, "Failed to observe priceValueType.");
                MutableStateFlow portfolioFlow = ixmeRexViewModel.portfolioState;
                while (true) {
                    Object portfolioState = portfolioFlow.getValue();
                    BondListsState portfolioState2 = (BondListsState) portfolioState;
                    // When the priceValueType observation fails, the portfolio value type is reset
                    // to ItemType.Percent.
                    if (portfolioFlow.compareAndSet(portfolioState, BondListsState.copy(portfolioState2, null, null, null, ItemType.Percent, 23))) {
                        return unit;
                    }
                }
            }
            case 4: {
                CoroutineSingleton suspended5 = CoroutineSingleton.COROUTINE_SUSPENDED;
                w1_2.o0(result2);
                Throwable cause6 = cause;
                TaggedLogger logger = LoggerProvider.instance;
                logger.setTag("IxmeRexViewModel");
                logger.error(cause6, "Failed to observe broker type.");
                MutableStateFlow selectedBrokerFlow = ixmeRexViewModel.selectedBrokerState;
                Object selectedBrokerState;
                // When the broker type observation fails, BrokerType.TCS is selected regardless of
                // the value held before.
                do {
                    selectedBrokerState = selectedBrokerFlow.getValue();
                    BrokerType currentType = (BrokerType) selectedBrokerState;
                } while (!selectedBrokerFlow.compareAndSet(selectedBrokerState, BrokerType.TCS));
                return unit;
            }
            default: {
                CoroutineSingleton suspended6 = CoroutineSingleton.COROUTINE_SUSPENDED;
                w1_2.o0(result2);
                Throwable cause7 = cause;
                TaggedLogger logger = LoggerProvider.instance;
                logger.setTag("IxmeRexViewModel");
                logger.error(cause7, "Failed to observe user settings.");
                MutableStateFlow isFavoriteFlow = ixmeRexViewModel.isFavoriteState;
                Object isFavoriteState;
                // The cast below throws if the flow holds a non-Boolean or null. Otherwise the
                // stored value is replaced with false.
                do {
                    isFavoriteState = isFavoriteFlow.getValue();
                    ((Boolean) isFavoriteState).getClass();
                } while (!isFavoriteFlow.compareAndSet(isFavoriteState, false));
                return unit;
            }
        }
    }
}
