package app.bond.ui;

import base.Unit;
import app.bond.ui2.IxmeRexComposables;
import functions.BooleanCallback;
import functions.ComposeFunction2;
import runtime.ChangedFlags;
import runtime.Composer;

/**
 * Re-invokes MoneyChartLegend with the captured arguments.
 */
public final class BrokerEnumContent implements ComposeFunction2 {
    public final Enum enumValue;
    public final Object value;
    public final int x;
    public final int y;
    public final BooleanCallback onA;
    public final BooleanCallback onB;
    public final BooleanCallback onC;
    public final int flags;

    public BrokerEnumContent(Enum enumValue, Object value, int x, int y, BooleanCallback onA, BooleanCallback onB, BooleanCallback onC, int flags) {
        this.enumValue = enumValue;
        this.value = value;
        this.x = x;
        this.y = y;
        this.onA = onA;
        this.onB = onB;
        this.onC = onC;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // As in the other re-invokers, bit 1 is always set on the stored flags before passing
        // them.
        int changed = ChangedFlags.update(this.flags | 1);
        IxmeRexComposables.MoneyChartLegend(this.enumValue, this.value, this.x, this.y, this.onA, this.onB, this.onC, composer, changed);
        return Unit.INSTANCE;
    }
}
