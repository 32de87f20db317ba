/*
 * Forwards stored inputs to one of two renderers. Variant 0 goes to CommonUtils.renderIxmeRex, and
 * variant 1, through default, goes to SettingsComposables.renderOptions. target, state and holder
 * are Object fields whose types depend on the constructor, and invoke casts them back per branch.
 * data, theme, navigator, onClick and onLongClick keep one type in both variants.
 */
package app.bond.ui;

import app.core.helpers.CommonUtils;
import app.currency.DateFormatter;
import app.currency.NumberFormatter;
import app.search.SearchSettings;
import app.settings.SettingsComposables;
import app.ui.card.CardData;
import garbevo.settings.UserSettingsViewState;

public final class DialogLambda implements k6.n_2 {
    public final int variant;
    public final Object target;
    public final UserSettingsViewState data;
    public final NumberFormatter theme;
    public final DateFormatter navigator;
    public final k6.k_2 onClick;
    public final k6.k_2 onLongClick;
    public final Object state;
    public final Object holder;

    /**
     * Builds variant 0, where target is a CardData, state a ViewState and holder a SearchSettings.
     */
    public DialogLambda(CardData target, ViewState state, SearchSettings holder, NumberFormatter theme, DateFormatter navigator, UserSettingsViewState data, k6.k_2 onClick, k6.k_2 onLongClick, int mask) {
        this.variant = 0;
        this.target = target;
        this.state = state;
        this.holder = holder;
        this.theme = theme;
        this.navigator = navigator;
        this.data = data;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed;
        switch (this.variant) {
            case 0:
                M.p_2 cardComposer = (M.p_2)composerArg;
                changed = M.d_2.V(1);
                CommonUtils.renderIxmeRex((CardData)this.target, (ViewState)this.state, (SearchSettings)this.holder, this.theme, this.navigator, this.data, this.onClick, this.onLongClick, cardComposer, changed);
                return X5.z_2.a;
            default:
                M.p_2 optionsComposer = (M.p_2)composerArg;
                changed = M.d_2.V(1);
                // Variant 1 passes state, a k6.a_2, and holder, a Y.o_2, after the two click
                // handlers. Variant 0 instead places them right after target.
                SettingsComposables.renderOptions((BondDetailsState)this.target, this.data, this.theme, this.navigator, this.onClick, this.onLongClick, (k6.a_2)this.state, (Y.o_2)this.holder, optionsComposer, changed);
                return X5.z_2.a;
        }
    }

    /**
     * Builds variant 1, where target is a BondDetailsState.
     */
    public DialogLambda(BondDetailsState target, UserSettingsViewState data, NumberFormatter theme, DateFormatter navigator, k6.k_2 onClick, k6.k_2 onLongClick, k6.a_2 state, Y.o_2 holder, int mask) {
        this.variant = 1;
        this.target = target;
        this.data = data;
        this.theme = theme;
        this.navigator = navigator;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.state = state;
        this.holder = holder;
    }
}
