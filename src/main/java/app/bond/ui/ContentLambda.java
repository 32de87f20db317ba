/*
 * Forwards a stored set of screen inputs to one of three card renderers, picked by variant:
 * SettingsComposables.renderSettings, AdviserUiUtils.AdviserCard or IxmeRexComposables.IxmeRex.
 * Each constructor fixes variant and fills the shared Object fields with its own types. invoke
 * casts them back in the matching branch, so the casts line up only while each constructor and its
 * branch stay in step. theme and scope keep one type in all three variants.
 */
package app.bond.ui;

import app.bond.ui2.IxmeRexComposables;
import app.currency.DateFormatter;
import app.currency.NumberFormatter;
import app.date.CalendarDate;
import app.search.AdviserViewState;
import app.search.SearchBondInfo;
import app.settings.SettingsComposables;
import app.ui.adviser.AdviserUiUtils;
import app.ui.card.CardData;
import app.ui.card.CardViewState;
import app.ui.card.CardVisibility;
import bond.model.IxmeRexOptions;
import garbevo.settings.UserSettingsViewState;

public final class ContentLambda implements k6.n_2 {
    public final int variant;
    /**
     * The Object fields change meaning by variant. For example, callbacks is a
     * UserSettingsViewState in variant 0, a k6.a_2 in 1 and an IxmeRexOptions in 2. modifier is a
     * k6.k_2, an AdviserViewState or a CardVisibility in the same order.
     */
    public final Object screenState;
    public final Object callbacks;
    public final Object navigator;
    public final NumberFormatter theme;
    public final Object dataSource;
    public final Y.o_2 scope;
    public final Object modifier;

    /**
     * Builds variant 1. As in the other two constructors, the parameter order here is the argument
     * order its branch of invoke uses.
     */
    public ContentLambda(CardViewState screenState, k6.a_2 callbacks, NumberFormatter theme, k6.k_2 navigator, k6.a_2 dataSource, AdviserViewState modifier, Y.o_2 scope, int mask) {
        this.variant = 1;
        this.screenState = screenState;
        this.callbacks = callbacks;
        this.theme = theme;
        this.navigator = navigator;
        this.dataSource = dataSource;
        this.modifier = modifier;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed;
        switch (this.variant) {
            case 0:
                M.p_2 settingsComposer = (M.p_2)composerArg;
                // Every branch passes M.d_2.V(1) as the last argument, a fixed value that does not
                // depend on changedArg.
                changed = M.d_2.V(1);
                SettingsComposables.renderSettings((CardData)this.screenState, (UserSettingsViewState)this.callbacks, this.theme, (DateFormatter)this.dataSource, this.scope, (k6.k_2)this.navigator, (k6.k_2)this.modifier, settingsComposer, changed);
                return X5.z_2.a;
            case 1:
                M.p_2 adviserComposer = (M.p_2)composerArg;
                changed = M.d_2.V(1);
                AdviserUiUtils.AdviserCard((CardViewState)this.screenState, (k6.a_2)this.callbacks, this.theme, (k6.k_2)this.navigator, (k6.a_2)this.dataSource, (AdviserViewState)this.modifier, this.scope, adviserComposer, changed);
                return X5.z_2.a;
            // Serves variant 2, which only the SearchBondInfo constructor sets.
            default:
                M.p_2 cardComposer = (M.p_2)composerArg;
                changed = M.d_2.V(1);
                IxmeRexComposables.IxmeRex((SearchBondInfo)this.screenState, (IxmeRexOptions)this.callbacks, (CalendarDate)this.navigator, this.theme, (DateFormatter)this.dataSource, this.scope, (CardVisibility)this.modifier, cardComposer, changed);
                return X5.z_2.a;
        }
    }

    /**
     * Builds variant 0, the settings renderer.
     */
    public ContentLambda(CardData screenState, UserSettingsViewState callbacks, NumberFormatter theme, DateFormatter dataSource, Y.o_2 scope, k6.k_2 navigator, k6.k_2 modifier, int mask) {
        this.variant = 0;
        this.screenState = screenState;
        this.callbacks = callbacks;
        this.theme = theme;
        this.dataSource = dataSource;
        this.scope = scope;
        this.navigator = navigator;
        this.modifier = modifier;
    }

    public ContentLambda(SearchBondInfo screenState, IxmeRexOptions callbacks, CalendarDate navigator, NumberFormatter theme, DateFormatter dataSource, Y.o_2 scope, CardVisibility modifier, int mask) {
        this.variant = 2;
        this.screenState = screenState;
        this.callbacks = callbacks;
        this.navigator = navigator;
        this.theme = theme;
        this.dataSource = dataSource;
        this.scope = scope;
        this.modifier = modifier;
    }
}
