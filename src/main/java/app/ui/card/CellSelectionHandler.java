/*
 * Captures a cell key, a callback, a value and two M.Z_2 objects. On invoke it casts its single
 * argument to d0.c_2 and passes the callback, value, both M.Z_2 objects and the cell key, in that
 * order, to AdviserUiUtils.vibrateOnSelectionChange.
 */
package app.ui.card;

import app.search.CellKey;
import app.ui.adviser.AdviserUiUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Callback that forwards a selection change for a cell; both variants do the same.
public final class CellSelectionHandler implements Function1 {
    public final int variant;
    public final CellKey cellKey;
    public final Function1 callback;
    public final Object value;
    public final M.Z_2 firstState;
    public final M.Z_2 secondState;

    /**
     * The last parameter becomes variant, and obj becomes value, which is forwarded as the second
     * argument of vibrateOnSelectionChange.
     */
    public CellSelectionHandler(CellKey cellKey, Function1 callback, Object obj, M.Z_2 firstState, M.Z_2 secondState, int i) {
        this.variant = i;
        this.cellKey = cellKey;
        this.callback = callback;
        this.value = obj;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                d0.c_2 receiver = (d0.c_2) obj;
                Function1 callback = this.callback;
                M.Z_2 firstState = this.firstState;
                CellKey cellKey = this.cellKey;
                // The cell key is the constructor's first parameter but the last argument of this
                // call, so keep the positions straight when editing.
                AdviserUiUtils.vibrateOnSelectionChange(callback, this.value, firstState, this.secondState, cellKey);
                return Unit.INSTANCE;
            default:
                d0.c_2 receiver2 = (d0.c_2) obj;
                Function1 callback2 = this.callback;
                M.Z_2 firstState2 = this.firstState;
                CellKey cellKey2 = this.cellKey;
                AdviserUiUtils.vibrateOnSelectionChange(callback2, this.value, firstState2, this.secondState, cellKey2);
                return Unit.INSTANCE;
        }
    }
}
