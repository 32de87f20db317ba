/*
 * Turns the stored SearchBondInfo into one event per invoke call, hands it to onResult and returns
 * X5.z_2.a.
 */
package app.bond.ui;

import app.search.SearchBondInfo;

/**
 * Sends one card event built from settings to onResult. Variant 0 sends ShowBigIxmeRex2, and any
 * other value sends ShowBigIxmeRex.
 */
public final class SheetOpenAction implements k6.a_2 {
    public final int variant;
    public final k6.k_2 onResult;
    public final SearchBondInfo settings;

    /**
     * Takes settings before onResult, the reverse of the field order.
     */
    public SheetOpenAction(SearchBondInfo settings, k6.k_2 onResult, int variant) {
        this.variant = variant;
        this.settings = settings;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {
        // Each call builds a new event object, so repeated calls send distinct events that hold
        // the same settings.
        switch (this.variant) {
            case 0:
                ShowBigIxmeRex2 smallCardEvent = new ShowBigIxmeRex2(this.settings);
                this.onResult.invoke(smallCardEvent);
                return X5.z_2.a;
            default:
                ShowBigIxmeRex bigCardEvent = new ShowBigIxmeRex(this.settings);
                this.onResult.invoke(bigCardEvent);
                return X5.z_2.a;
        }
    }
}
