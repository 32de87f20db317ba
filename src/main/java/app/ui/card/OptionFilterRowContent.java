/*
 * Captures a list of items, a calc mode, an enabled flag and a change callback. On invoke it
 * passes them in that order to AdviserUiUtils.OptionFilterRow, with the M.p_2 first argument and
 * flags from M.d_2.V(1). The list and the callback are handed on as given, and nothing here reads
 * or invokes them.
 */
package app.ui.card;

import app.search.CalcMode;
import app.ui.adviser.AdviserUiUtils;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable lambda that renders the option filter row.
public final class OptionFilterRowContent implements Function2 {
    public final List items;
    public final CalcMode calcMode;
    public final boolean enabled;
    public final Function1 onChange;

    public OptionFilterRowContent(List list, CalcMode calcMode, boolean enabled, Function1 onChange, int i) {
        this.items = list;
        this.calcMode = calcMode;
        this.enabled = enabled;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        ((Integer) obj2).intValue();
        // No changed value is kept, so the flags input is always the constant 1.
        int iChangedFlags = M.d_2.V(1);
        CalcMode calcMode = this.calcMode;
        boolean enabled = this.enabled;
        Function1 action = this.onChange;
        AdviserUiUtils.OptionFilterRow(this.items, calcMode, enabled, action, composer, iChangedFlags);
        return Unit.INSTANCE;
    }
}
