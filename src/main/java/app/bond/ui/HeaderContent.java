/*
 * Passes a composer-stored CollectSourceCoroutine, built from scope and onDismiss, to M.d_2.d
 * together with X5.z_2.a. It then calls IxmeRexLayouts.IxmeRex with the stored settings, config,
 * model.options, colors, typography and layout. The coroutine object is rebuilt only when a check
 * on scope or onDismiss, or the stored marker, calls for it.
 */
package app.bond.ui;

import app.bond.ui3.IxmeRexLayouts;
import app.currency.DateFormatter;
import app.currency.NumberFormatter;
import app.search.SearchBondInfo;
import app.ui.card.CardVisibility;
import bond.model.IxmeRex;
import bond.model.IxmeRexOptions;
import garbevo.settings.UserSettingsViewState;

public final class HeaderContent implements k6.r_2 {
   public final s.w_2 scope;
   public final k6.k_2 onDismiss;
   public final IxmeRex model;
   public final SearchBondInfo settings;
   public final UserSettingsViewState config;
   public final NumberFormatter colors;
   public final DateFormatter typography;
   public final CardVisibility layout;

    public HeaderContent(s.w_2 scope, k6.k_2 onDismiss, IxmeRex model, SearchBondInfo settings, UserSettingsViewState config, NumberFormatter colors, DateFormatter typography, CardVisibility layout) {
        this.scope = scope;
        this.onDismiss = onDismiss;
        this.model = model;
        this.settings = settings;
        this.config = config;
        this.colors = colors;
        this.typography = typography;
        this.layout = layout;
    }

    /**
     * Works from the fields and changed alone; itemScope, progress and offset are not read.
     */
    @Override
    public final Object h(s.w_2 itemScope, Float progress, Float offset, M.p_2 composer, Integer changed) {
        int skipBits = changed.intValue() & 0x2001;
        X5.z_2 unit = X5.z_2.a;
        // 8192 is 0x2000, so with mask 0x2001 this branch needs bit 0x2000 set, bit 0x1 clear and
        // a true composer.E(). The early return then skips both the coroutine step and the layout
        // call.
        if (skipBits == 8192 && composer.E()) {
            composer.S();
            return unit;
        }
        composer.X(922834008);
        boolean invalid = composer.f(this.scope) | composer.f(this.onDismiss);
        Object remembered = composer.N();
        if (invalid || remembered == M.l_2.a) {
            remembered = new CollectSourceCoroutine(this.scope, this.onDismiss, null);
            composer.h0(remembered);
        }
        k6.n_2 effect = (k6.n_2) remembered;
        composer.q(false);
        M.d_2.d(composer, unit, effect);
        IxmeRexOptions options = this.model.options;
        IxmeRexLayouts.IxmeRex(this.settings, this.config, options, null, this.colors, this.typography, null, null, this.layout, composer, 1575936, 128);
        return unit;
    }
}
