/*
 * Captures a bond's info, the user settings view state, a modifier and a changed value. On invoke
 * it passes them with the M.p_2 first argument to CommonUiUtils.BondTitleSection when variant is
 * 0, or to TextComposables.bondNameSection otherwise. Both branches derive the flags as
 * M.d_2.V(changed | 1).
 */
package app.ui.card;

import app.bond.ui3.TextComposables;
import app.search.SearchBondInfo;
import app.util.CommonUiUtils;
import garbevo.settings.UserSettingsViewState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable lambda that renders the bond title (variant 0) or the bond name section.
public final class BondTitleContent implements Function2 {
    public final int variant;
    public final SearchBondInfo bondInfo;
    public final UserSettingsViewState settings;
    public final Y.o_2 modifier;
    public final int changed;

    /**
     * The fourth parameter is changed and the fifth is variant.
     */
    public BondTitleContent(SearchBondInfo searchBondInfo, UserSettingsViewState userSettingsViewState, Y.o_2 modifier, int i, int i2) {
        this.variant = i2;
        this.bondInfo = searchBondInfo;
        this.settings = userSettingsViewState;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                M.p_2 composer = (M.p_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags = M.d_2.V(this.changed | 1);
                UserSettingsViewState userSettingsViewState = this.settings;
                Y.o_2 modifier = this.modifier;
                CommonUiUtils.BondTitleSection(this.bondInfo, userSettingsViewState, modifier, composer, iChangedFlags);
                return Unit.INSTANCE;
            // Every non-zero variant, negative ones too, renders the name section.
            default:
                M.p_2 composer2 = (M.p_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags2 = M.d_2.V(this.changed | 1);
                UserSettingsViewState userSettingsViewState2 = this.settings;
                Y.o_2 modifier2 = this.modifier;
                TextComposables.bondNameSection(this.bondInfo, userSettingsViewState2, modifier2, composer2, iChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
