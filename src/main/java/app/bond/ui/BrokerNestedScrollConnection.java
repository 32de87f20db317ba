/*
 * Scroll hook that pulls the bond UI state back toward center. Any scroll reported while the
 * current alignment is off center launches a recenter task in the captured scope. The scroll
 * amount itself is never consumed.
 */
package app.bond.ui;

import anchors.Alignment;
import coroutines.CoroutineUtils;
import geometry.Offset;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import app.stream.ValueSource;
import state.BondUiState;

/**
 * The state is read from stateHolder on each call, so a state swapped in later is picked up
 * without rebuilding this object.
 */
public final class BrokerNestedScrollConnection implements ValueSource {
    public final MutableState stateHolder;
    public final CoroutineScope scope;

    public BrokerNestedScrollConnection(MutableState stateHolder, CoroutineScope scope) {
        this.stateHolder = stateHolder;
        this.scope = scope;
    }

    @Override
    public final long scaleValue(long origin, int source) {
        MutableState stateHolder = this.stateHolder;
        // Null means no state is attached yet, and the call then only returns zero.
        BondUiState state = (BondUiState) stateHolder.getValue();
        // Any scroll while off center starts moving the state back.
        if (state != null && state.currentValue.getValue() != Alignment.Center) {
            // Each qualifying call launches a new task, so a burst of scroll events can start
            // several recenter tasks.
            BrokerRecenterTask task = new BrokerRecenterTask(state, stateHolder, null);
            CoroutineUtils.launch(this.scope, null, task, 3);
        }
        // Returns a zero offset, so none of the scroll is consumed here and the scrolling content
        // still receives all of it.
        return Offset.ZERO;
    }
}
