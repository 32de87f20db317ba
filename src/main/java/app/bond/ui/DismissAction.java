/*
 * Dismiss callback that first sends false to onFalse and then hands onResult a list event wrapping
 * uiState: RenameList2 for variant 0, RemoveList for any other variant.
 */
package app.bond.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import bond.model.BondList;

public final class DismissAction implements Function0 {
    public final int variant;
    public final Function1 onFalse;
    public final Function1 onResult;
    public final BondList uiState;

    public DismissAction(Function1 onFalse, Function1 onResult, BondList uiState, int variant) {
        this.variant = variant;
        this.onFalse = onFalse;
        this.onResult = onResult;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // onFalse has been called with false before onResult receives the event, in both
                // variants.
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
