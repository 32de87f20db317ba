/*
 * Click action that launches a bond task in the captured coroutine scope. Mode 0 runs the primary
 * task and any other mode runs the secondary one. Both tasks get the same state, search config and
 * result callback.
 */
package app.bond.ui;

import kotlin.Unit;
import coroutines.CoroutineUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import app.search.SearchBondInfo;
import state.BondUiState;

public final class BrokerLaunchAction implements Function0 {
    public final int mode;
    public final CoroutineScope scope;
    public final BondUiState state;
    public final SearchBondInfo config;
    public final Function1 onResult;

    public BrokerLaunchAction(CoroutineScope scope, BondUiState state, SearchBondInfo config, Function1 onResult, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.state = state;
        this.config = config;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {
        // Only mode 0 is distinguished, so every non-zero mode behaves the same.
        switch (this.mode) {
            case 0: {
                // The trailing null is passed where the task would otherwise receive a
                // continuation, so the launch creates a new task instance each time.
                BrokerPrimaryTask task = new BrokerPrimaryTask(this.state, this.config, this.onResult, null);
                // The returned job is not kept, so each invocation starts another independent
                // task, and nothing here cancels earlier ones.
                CoroutineUtils.launch(this.scope, null, task, 3);
                return Unit.INSTANCE;
            }
            default: {
                BrokerSecondaryTask task = new BrokerSecondaryTask(this.state, this.config, this.onResult, null);
                CoroutineUtils.launch(this.scope, null, task, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
