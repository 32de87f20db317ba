/*
 * Two-argument callback that calls one of three C1_2 functions, f, e or g chosen by kind, with the
 * stored modifier, UserSettingsViewState and Function1 plus the first argument. All three branches
 * pass the same stored values and the same key from M.d_2.V(1); only the target function differs,
 * and each returns Unit.
 */
package app.bond.ui;

import garbevo.settings.UserSettingsViewState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MenuItemLambda implements Function2 {
    // Selects which composable body invoke runs.
    public final int kind;
    public final Y.o_2 modifier;
    public final UserSettingsViewState item;
    public final Function1 onClick;

    /**
     * kind comes from the last parameter, not the fourth: 0 selects f, 1 selects e, anything else
     * g.
     */
    public MenuItemLambda(Y.o_2 modifier2, UserSettingsViewState userSettingsViewState, Function1 booleanCallback, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier2;
        this.item = userSettingsViewState;
        this.onClick = booleanCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Computed once before the switch, so whichever branch runs receives the same key.
        int compositionKey = M.d_2.V(1);
        ((Number) obj2).intValue();
        switch (kind) {
            case 0:
                M.p_2 composer = (M.p_2) obj;
                UserSettingsViewState item = this.item;
                Function1 onToggle = this.onClick;
                com.google.android.gms.internal.measurement.C1_2.f(this.modifier, item, onToggle, composer, compositionKey);
                return Unit.INSTANCE;
            case 1:
                M.p_2 composer2 = (M.p_2) obj;
                UserSettingsViewState item2 = this.item;
                Function1 onToggle2 = this.onClick;
                com.google.android.gms.internal.measurement.C1_2.e(this.modifier, item2, onToggle2, composer2, compositionKey);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1, including negatives, falls through to g.
            default:
                M.p_2 composer3 = (M.p_2) obj;
                UserSettingsViewState item3 = this.item;
                Function1 onToggle3 = this.onClick;
                com.google.android.gms.internal.measurement.C1_2.g(this.modifier, item3, onToggle3, composer3, compositionKey);
                return Unit.INSTANCE;
        }
    }
}
