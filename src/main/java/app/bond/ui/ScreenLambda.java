/*
 * Stores seventeen screen inputs and callbacks plus a flags value. On each invoke it forwards all
 * seventeen, the composer and a value built from flags with bit 0 set to
 * CommonUtils.renderListingScreen.
 */
package app.bond.ui;

import app.core.helpers.CommonUtils;
import app.currency.DateFormatter;
import app.currency.NumberFormatter;
import app.search.AdviserViewState;
import garbevo.settings.UserSettingsViewState;

public final class ScreenLambda implements k6.n_2 {
   public final ViewState screen;
   public final ListingViewState viewModel;
   public final UserSettingsViewState holder;
   public final AdviserViewState theme;
   public final NumberFormatter settings;
   public final DateFormatter navigator;
   public final Y.o_2 scope;
   public final app.scroll.S_2 sheetState;
   public final k6.a_2 onDismiss;
   public final k6.k_2 onSelect;
   public final k6.k_2 onShare;
   public final k6.k_2 onExport;
   public final k6.k_2 onDelete;
   public final k6.k_2 onOpen;
   public final k6.a_2 onAdd;
   public final k6.a_2 onClose;
   public final k6.k_2 onRefresh;
   /**
    * Reaches the renderer only through M.d_2.V, after bit 0 is set.
    */
   public final int flags;

    /**
     * The parameter order matches the argument order in invoke, so a new input has to go in the
     * same place in both.
     */
    public ScreenLambda(ViewState screen, ListingViewState viewModel, UserSettingsViewState holder, AdviserViewState theme, NumberFormatter settings, DateFormatter navigator, Y.o_2 scope, app.scroll.S_2 sheetState, k6.a_2 onDismiss, k6.k_2 onSelect, k6.k_2 onShare, k6.k_2 onExport, k6.k_2 onDelete, k6.k_2 onOpen, k6.a_2 onAdd, k6.a_2 onClose, k6.k_2 onRefresh, int flags) {
        this.screen = screen;
        this.viewModel = viewModel;
        this.holder = holder;
        this.theme = theme;
        this.settings = settings;
        this.navigator = navigator;
        this.scope = scope;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onShare = onShare;
        this.onExport = onExport;
        this.onDelete = onDelete;
        this.onOpen = onOpen;
        this.onAdd = onAdd;
        this.onClose = onClose;
        this.onRefresh = onRefresh;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        M.p_2 composer = (M.p_2)composerArg;
        // flags | 1 forces bit 0. For example, flags 6 gives V(7), and flags 7 also gives V(7).
        int changed = M.d_2.V(this.flags | 1);
        CommonUtils.renderListingScreen(this.screen, this.viewModel, this.holder, this.theme, this.settings, this.navigator, this.scope, this.sheetState, this.onDismiss, this.onSelect, this.onShare, this.onExport, this.onDelete, this.onOpen, this.onAdd, this.onClose, this.onRefresh, composer, changed);
        return X5.z_2.a;
    }
}
