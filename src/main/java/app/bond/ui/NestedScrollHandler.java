/*
 * ValueSource whose scaleValue may start a delayed reset of the current quote; it always returns
 * TimeValues.ZERO and ignores its value and source arguments.
 */
package app.bond.ui;

import app.coroutines.core.CoroutineUtils;
import app.layout.Alignment;
import app.quote.BondQuote;
import androidx.compose.runtime.MutableState;
import app.scope.ScopeHolder;
import app.stream.ValueSource;
import app.units.TimeValues;

public final class NestedScrollHandler
        implements ValueSource {
    public final MutableState state;
    public final ScopeHolder scope;

    public NestedScrollHandler(MutableState mutableState, ScopeHolder scopeHolder) {
        this.state = mutableState;
        this.scope = scopeHolder;
    }

    @Override
    public final long scaleValue(long value, int source) {
        BondQuote bondQuote = (BondQuote) this.state.getValue();
        // A reset coroutine is launched in the captured scope only when a quote is present and its
        // alignment is anything but Center. Each such call launches a new one.
        if (!(bondQuote == null || bondQuote.alignment.getValue() == Alignment.Center)) {
            ResetAfterDelay lambda = new ResetAfterDelay(bondQuote, this.state, null);
            CoroutineUtils.launch(this.scope, null, lambda, 3);
        }
        return TimeValues.ZERO;
    }
}
