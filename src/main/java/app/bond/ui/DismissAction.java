package app.bond.ui;

import app.callbacks.ActionCallback;
import app.callbacks.BooleanCallback;
import app.kotlin.Unit;
import bond.model.BondList;

/**
 * Dismiss handler that always reports false first, then sends a list event built from the held
 * list.
 */
public final class DismissAction implements ActionCallback {
    public final int variant;
    public final BooleanCallback onFalse;
    public final BooleanCallback onResult;
    public final BondList uiState;

    public DismissAction(BooleanCallback onFalse, BooleanCallback onResult, BondList uiState, int variant) {
        this.variant = variant;
        this.onFalse = onFalse;
        this.onResult = onResult;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke() {
        // Variant 0 sends RenameList2 and any other variant sends RemoveList. The false report
        // always comes before the event.
        switch (this.variant) {
            case 0: {
                this.onFalse.invoke(Boolean.FALSE);
                this.onResult.invoke(new RenameList2(this.uiState));
                return Unit.INSTANCE;
            }
            default: {
                this.onFalse.invoke(Boolean.FALSE);
                this.onResult.invoke(new RemoveList(this.uiState));
                return Unit.INSTANCE;
            }
        }
    }
}
