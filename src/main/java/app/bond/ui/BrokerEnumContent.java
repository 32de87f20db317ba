/*
 * Restart lambda that re-invokes the money chart legend composable with the enum value, value, two
 * integers and three callbacks it captured. Every call passes the same captured arguments, and the
 * composer comes from the first invoke argument.
 */
package app.bond.ui;

import kotlin.Unit;
import app.bond.ui2.IxmeRexComposables;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;

public final class BrokerEnumContent implements Function2 {
    public final Enum enumValue;
    public final Object value;
    public final int x;
    public final int y;
    public final Function1 onA;
    public final Function1 onB;
    public final Function1 onC;
    public final int flags;

    public BrokerEnumContent(Enum enumValue, Object value, int x, int y, Function1 onA, Function1 onB, Function1 onC, int flags) {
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
        // Sets the lowest bit of the stored flags before passing them through ChangedFlags.update;
        // the second invoke argument is ignored.
        int changed = ChangedFlags.update(this.flags | 1);
        IxmeRexComposables.MoneyChartLegend(this.enumValue, this.value, this.x, this.y, this.onA, this.onB, this.onC, composer, changed);
        return Unit.INSTANCE;
    }
}
