/*
 * Handles a failure from one of several observed streams of SearchViewModel by resetting the
 * matching view state to a fixed value. The index set at construction selects the branch. f builds
 * a fresh instance with the same index, stores the caught Throwable in error and runs
 * invokeSuspend at once. invokeSuspend hands the tag and the error with a message to S8.a_2.a,
 * then rewrites one MutableStateFlow of the view model in a compareAndSet loop. Index 0 writes
 * filtersState, index 1 writes searchResultsState, and 2 and above write displayOptionsState.
 */
package app.search;

import app.bond.ui.ItemType;
import app.coroutines.Continuation;
import bond.model.BrokerType;
import garbevo.settings.UserSettingsViewState;

public final class CatchErrorSuspend extends d6.SuspendLambda implements k6.o_2 {
    /**
     * Branch selector shared by f and invokeSuspend. Any value other than 0 to 4, including 5 and
     * anything larger or negative, takes the default branch.
     */
    public final int index;
    public final SearchViewModel viewModel;
    /**
     * Set by f on the new instance before invokeSuspend runs. It stays null on the instance that
     * only acts as the factory.
     */
    public Throwable error;
    public CatchErrorSuspend(int id, SearchViewModel viewModel, Continuation k) {
        // 3 is the arity passed to the superclass, matching f's three parameters: collector,
        // throwable and continuation.
        super(3, k);
        this.index = id;
        this.viewModel = viewModel;
    }

    @Override
    public Object f(Object c, Object err, Object k) {
        int id = index;
        H7.FlowCollector flow = (H7.FlowCollector) c;
        Throwable t = (Throwable) err;
        Continuation cont = (Continuation) k;
        switch (id) {
            case 0:
                CatchErrorSuspend cx0 = new CatchErrorSuspend(0, viewModel, cont);
                cx0.error = t;
                cx0.invokeSuspend(X5.Unit.INSTANCE);
                return X5.Unit.INSTANCE;
            case 1:
                CatchErrorSuspend cx1 = new CatchErrorSuspend(1, viewModel, cont);
                cx1.error = t;
                cx1.invokeSuspend(X5.Unit.INSTANCE);
                return X5.Unit.INSTANCE;
            case 2:
                CatchErrorSuspend cx2 = new CatchErrorSuspend(2, viewModel, cont);
                cx2.error = t;
                cx2.invokeSuspend(X5.Unit.INSTANCE);
                return X5.Unit.INSTANCE;
            case 3:
                CatchErrorSuspend cx3 = new CatchErrorSuspend(3, viewModel, cont);
                cx3.error = t;
                cx3.invokeSuspend(X5.Unit.INSTANCE);
                return X5.Unit.INSTANCE;
            case 4:
                CatchErrorSuspend cx4 = new CatchErrorSuspend(4, viewModel, cont);
                cx4.error = t;
                cx4.invokeSuspend(X5.Unit.INSTANCE);
                return X5.Unit.INSTANCE;
            default:
                CatchErrorSuspend cx5 = new CatchErrorSuspend(5, viewModel, cont);
                cx5.error = t;
                cx5.invokeSuspend(X5.Unit.INSTANCE);
                return X5.Unit.INSTANCE;
        }
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Every branch below finishes without suspending, so this suspension marker is never
        // returned.
        c6.CoroutineSingletons coroutineSingleton =  c6.CoroutineSingletons.COROUTINE_SUSPENDED;
        X5.Unit unit = X5.Unit.INSTANCE;
        SearchViewModel viewModelFinal = viewModel;
        switch (index) {
            case 0:
                com.google.android.gms.internal.measurement.w1_2.o0(result);
                Throwable err = error;
                P4.a_2 logger = S8.a_2.a;
                logger.g("SearchViewModel");
                logger.d(err, "Failed to observe banner clue adviser matrix");
                H7.MutableStateFlow ffMatrix = viewModelFinal.filtersState;
                Object value;
                // The loop reads the current value and retries compareAndSet until no other writer
                // has changed it in between. The copy is rebuilt from the fresh value on each try,
                // so concurrent updates to other fields survive. Here the only non-null argument
                // before the trailing 767 is true.
                do {
                    value = ffMatrix.getValue();
                } while (!ffMatrix.compareAndSet(value, AdviserViewState.copy$default((AdviserViewState) value, null, null, null, null, null, null, null, null, true, 767)));
                return unit;

            case 1:
                com.google.android.gms.internal.measurement.w1_2.o0(result);
                Throwable errX = error;
                P4.a_2 loggerX = S8.a_2.a;
                loggerX.g("SearchViewModel");
                loggerX.d(errX, "Failed to observe priceValueType.");
                // Falls back to ItemType.Percent with the trailing number 3583.
                // SetPriceValueSuspend makes the same write with a chosen item type.
                H7.MutableStateFlow assetsEv = viewModelFinal.searchResultsState;
                Object valX;
                do {
                    valX = assetsEv.getValue();
                } while (!assetsEv.compareAndSet(valX, ListsViewState.copy$default((ListsViewState) valX, null, null, null, null, null, null, null, null, ItemType.Percent, 3583)));
                return unit;

            case 2:
                com.google.android.gms.internal.measurement.w1_2.o0(result);
                Throwable errB = error;
                P4.a_2 loggerB = S8.a_2.a;
                loggerB.g("SearchViewModel");
                loggerB.d(errB, "Failed to observe broker type.");
                // Falls back to BrokerType.TCS in displayOptionsState, with every flag argument
                // false and the trailing number 15.
                H7.MutableStateFlow displayOpt = viewModelFinal.displayOptionsState;
                Object valB;
                do {
                    valB = displayOpt.getValue();
                } while (!displayOpt.compareAndSet(valB, UserSettingsViewState.copy$default((UserSettingsViewState) valB, false, false, false, false, BrokerType.TCS, 15)));
                return unit;

            case 3:
                com.google.android.gms.internal.measurement.w1_2.o0(result);
                Throwable errS = error;
                P4.a_2 loggerS = S8.a_2.a;
                loggerS.g("SearchViewModel");
                loggerS.d(errS, "Failed to observe user settings.");
                // Cases 3, 4 and the default share this message but pass different flags and
                // trailing numbers, so each writes a different settings value. Here the third flag
                // is true and the number is 27.
                H7.MutableStateFlow displayOptF = viewModelFinal.displayOptionsState;
                Object valS;
                do {
                    valS = displayOptF.getValue();
                } while (!displayOptF.compareAndSet(valS, UserSettingsViewState.copy$default((UserSettingsViewState) valS, false, false, true, false, null, 27)));
                return unit;

            case 4:
                com.google.android.gms.internal.measurement.w1_2.o0(result);
                Throwable errC = error;
                P4.a_2 loggerC = S8.a_2.a;
                loggerC.g("SearchViewModel");
                loggerC.d(errC, "Failed to observe user settings.");
                // Same tag and message as case 3, but every flag is false and the trailing number
                // is 23.
                H7.MutableStateFlow displayOptC = viewModelFinal.displayOptionsState;
                Object valC;
                do {
                    valC = displayOptC.getValue();
                } while (!displayOptC.compareAndSet(valC, UserSettingsViewState.copy$default((UserSettingsViewState) valC, false, false, false, false, null, 23)));
                return unit;

            default:
                com.google.android.gms.internal.measurement.w1_2.o0(result);
                Throwable errF = error;
                P4.a_2 loggerF = S8.a_2.a;
                loggerF.g("SearchViewModel");
                loggerF.d(errF, "Failed to observe user settings.");
                // Reached for index 5 and any index outside 0 to 4. The first flag is true and the
                // trailing number is 30.
                H7.MutableStateFlow displayOptFF = viewModelFinal.displayOptionsState;
                Object valF;
                do {
                    valF = displayOptFF.getValue();
                } while (!displayOptFF.compareAndSet(valF, UserSettingsViewState.copy$default((UserSettingsViewState) valF, true, false, false, false, null, 30)));
                return unit;
        }
    }
}
