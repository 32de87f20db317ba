/*
 * Flow collector that, for each emitted value, calls action with the quote captured at
 * construction and returns Unit without suspending.
 */
package app.bond.ui;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import app.layout.Alignment;
import app.quote.BondQuote;

public final class SuspendCallback
        implements FlowCollector {
    public final int variant;
    public final Function1 action;
    public final BondQuote state;

    public SuspendCallback(Function1 action, BondQuote state, int variant) {
        this.variant = variant;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0: {
                // The emitted value is cast to Alignment, so any other type throws
                // ClassCastException. The alignment itself is not passed on, and both variants
                // behave the same.
                Alignment alignment = (Alignment) value;
                this.action.invoke(state);
                return Unit.INSTANCE;
            }
            default: {
                Alignment alignment2 = (Alignment) value;
                this.action.invoke(state);
                return Unit.INSTANCE;
            }
        }
    }
}
