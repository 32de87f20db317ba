/*
 * Handles failures of the view model's settings observations: each phase logs the throwable with
 * its own message and then writes a fallback into one state flow. Phases 0 to 2 rewrite one part
 * of recentState, phase 3 resets the price type in portfolioState, phase 4 resets
 * selectedBrokerState and any other phase resets isFavoriteState. invoke builds a fresh handler
 * with the same phase, stores the throwable in it and runs its invokeSuspend at once. Each write
 * is a compare-and-set retry loop, so a concurrent update between read and write makes the loop
 * start again instead of being overwritten.
 */
package app.ixmerex;

import app.bond.ui.PriceType;
import app.di.TaggedLogger;
import app.logging.LoggerProvider;
import bond.model.BrokerType;
import bond.model.ChartType;
import bond.model.Period;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ObserveFailureHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Chooses the failure case; 0 to 4 each have their own branch and any other value takes the
     * default branch, which handles user settings.
     */
    public final int phase;
    /**
     * The throwable being logged; set by invoke on the new copy before invokeSuspend runs.
     */
    public Throwable cause;
    public final IxmeRexViewModel viewModel;

    public ObserveFailureHandler(IxmeRexViewModel viewModel, Continuation continuation2, int phase) {
        super(3, continuation2);
        this.phase = phase;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object flow, Object error, Object continuation2) {
        // The first argument, the flow, is not used; only the throwable and the continuation reach
        // the new handler.
        Throwable failure = (Throwable) error;
        Continuation continuation3 = (Continuation) continuation2;
        // All six branches differ only in the phase given to the copy.
        switch (phase) {
            case 0: {
                ObserveFailureHandler handler = new ObserveFailureHandler(viewModel, continuation3, 0);
                handler.cause = failure;
                Unit unit = Unit.INSTANCE;
                handler.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ObserveFailureHandler handler = new ObserveFailureHandler(viewModel, continuation3, 1);
                handler.cause = failure;
                Unit unit = Unit.INSTANCE;
                handler.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ObserveFailureHandler handler = new ObserveFailureHandler(viewModel, continuation3, 2);
                handler.cause = failure;
                Unit unit = Unit.INSTANCE;
                handler.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ObserveFailureHandler handler = new ObserveFailureHandler(viewModel, continuation3, 3);
                handler.cause = failure;
                Unit unit = Unit.INSTANCE;
                handler.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                ObserveFailureHandler handler = new ObserveFailureHandler(viewModel, continuation3, 4);
                handler.cause = failure;
                Unit unit = Unit.INSTANCE;
                handler.invokeSuspend(unit);
                return unit;
            }
            // An unknown phase is copied as 5, which invokeSuspend also sends to its default
            // branch, so the outcome matches what the original phase would give.
            default: {
                ObserveFailureHandler handler = new ObserveFailureHandler(viewModel, continuation3, 5);
                handler.cause = failure;
                Unit unit = Unit.INSTANCE;
                handler.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        Unit unit = Unit.INSTANCE;
        IxmeRexViewModel ixmeRexViewModel = viewModel;
        switch (phase) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // With the Unit passed in by invoke this does not throw; it throws only when the
                // resume value is a failure result.
                ResultKt.throwOnFailure(result2);
                Throwable cause2 = cause;
                TaggedLogger logger = LoggerProvider.instance;
                logger.tag("IxmeRexViewModel");
                // Phases 0 and 1 log the same text, so the message alone does not tell which
                // fallback ran.
                logger.e(cause2, "Failed to observe settingsBondChart.");
                MutableStateFlow yieldFlow = ixmeRexViewModel.recentState;
                // The copy is rebuilt from the freshly read value on every try, so if another
                // writer changes enabled or period first, compareAndSet fails and the retry keeps
                // their change while still setting the chart type.
                while (true) {
                    Object yieldSettingsState = yieldFlow.getValue();
                    YieldSettings yieldSettingsState2 = (YieldSettings) yieldSettingsState;
                    // When the settings observation fails, the chart type falls back to
                    // ChartType.YIELD.
                    if (yieldFlow.compareAndSet(yieldSettingsState, yieldSettingsState2.copy(yieldSettingsState2.getEnabled(), ChartType.YIELD, yieldSettingsState2.getPeriod()))) {
                        // Returning from inside the loop ends the handler only after a successful
                        // write.
                        return unit;
                    }
                }
            }
            case 1: {
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result2);
                Throwable cause3 = cause;
                TaggedLogger logger = LoggerProvider.instance;
                logger.tag("IxmeRexViewModel");
                logger.e(cause3, "Failed to observe settingsBondChart.");
                // Example: a state of (false, YIELD, D90) becomes (true, YIELD, D90); only the
                // first field changes.
                MutableStateFlow yieldFlow = ixmeRexViewModel.recentState;
                while (true) {
                    Object yieldSettingsState = yieldFlow.getValue();
                    YieldSettings yieldSettingsState3 = (YieldSettings) yieldSettingsState;
                    // This logs the same message as phase 0, but it sets the shown flag to true and
                    // keeps the chart type and period.
                    if (yieldFlow.compareAndSet(yieldSettingsState, yieldSettingsState3.copy(true, yieldSettingsState3.getChartType(), yieldSettingsState3.getPeriod()))) {
                        return unit;
                    }
                }
            }
            case 2: {
                CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result2);
                Throwable cause4 = cause;
                TaggedLogger logger = LoggerProvider.instance;
                logger.tag("IxmeRexViewModel");
                logger.e(cause4, "Failed to observe period bond chart.");
                // Same retry pattern as phase 0; the enabled flag and chart type read on this try
                // are carried into the copy.
                MutableStateFlow yieldFlow = ixmeRexViewModel.recentState;
                while (true) {
                    Object yieldSettingsState = yieldFlow.getValue();
                    YieldSettings yieldSettingsState4 = (YieldSettings) yieldSettingsState;
                    // When the period observation fails, the chart period falls back to
                    // Period.D90.
                    if (yieldFlow.compareAndSet(yieldSettingsState, yieldSettingsState4.copy(yieldSettingsState4.getEnabled(), yieldSettingsState4.getChartType(), Period.D90))) {
                        return unit;
                    }
                }
            }
            case 3: {
                CoroutineSingletons suspended4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result2);
                Throwable cause5 = cause;
                TaggedLogger logger = LoggerProvider.instance;
                logger.tag("IxmeRexViewModel");
                logger.e(cause5, "Failed to observe priceValueType.");
                // This phase writes portfolioState rather than recentState; lists, active list,
                // amounts and view mode are copied from the value read on each try.
                MutableStateFlow portfolioFlow = ixmeRexViewModel.portfolioState;
                while (true) {
                    Object portfolioState = portfolioFlow.getValue();
                    BondListsState portfolioState2 = (BondListsState) portfolioState;
                    // When the priceValueType observation fails, the portfolio value type is reset
                    // to PriceType.Percent.
                    if (portfolioFlow.compareAndSet(portfolioState, portfolioState2.copy(portfolioState2.getLists(), portfolioState2.getActiveList(), portfolioState2.getPortfolioAmounts(), PriceType.Percent, portfolioState2.getViewMode()))) {
                        // The previous price type is dropped; a failed compareAndSet rebuilds from
                        // the newer portfolio state before retrying.
                        return unit;
                    }
                }
            }
            case 4: {
                CoroutineSingletons suspended5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result2);
                Throwable cause6 = cause;
                TaggedLogger logger = LoggerProvider.instance;
                logger.tag("IxmeRexViewModel");
                logger.e(cause6, "Failed to observe broker type.");
                MutableStateFlow selectedBrokerFlow = ixmeRexViewModel.selectedBrokerState;
                Object selectedBrokerState;
                // The current broker type is read only to give compareAndSet its expected value;
                // whatever it was, BrokerType.TCS replaces it.
                do {
                    selectedBrokerState = selectedBrokerFlow.getValue();
                    BrokerType currentType = (BrokerType) selectedBrokerState;
                } while (!selectedBrokerFlow.compareAndSet(selectedBrokerState, BrokerType.TCS));
                return unit;
            }
            default: {
                CoroutineSingletons suspended6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result2);
                Throwable cause7 = cause;
                TaggedLogger logger = LoggerProvider.instance;
                logger.tag("IxmeRexViewModel");
                logger.e(cause7, "Failed to observe user settings.");
                // isFavoriteState is forced to false; the getClass call throws
                // NullPointerException before any write if the flow holds null.
                MutableStateFlow isFavoriteFlow = ixmeRexViewModel.isFavoriteState;
                Object isFavoriteState;
                do {
                    isFavoriteState = isFavoriteFlow.getValue();
                    ((Boolean) isFavoriteState).getClass();
                } while (!isFavoriteFlow.compareAndSet(isFavoriteState, false));
                return unit;
            }
        }
    }
}
