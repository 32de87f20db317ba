/*
 * Supplier that reads the target Alignment of the captured BondUiState each time it is called, so
 * callers get the current value rather than a copy taken at construction. Kind 0 and every other
 * kind return that same value.
 */
package app.bond.ui;

import anchors.Alignment;
import kotlin.jvm.functions.Function0;
import state.BondUiState;

public final class BrokerColorProvider implements Function0 {
    public final int kind;
    public final BondUiState state;

    public BrokerColorProvider(BondUiState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (Alignment) this.state.targetValue.getValue();
            default:
                return (Alignment) this.state.targetValue.getValue();
        }
    }
}
