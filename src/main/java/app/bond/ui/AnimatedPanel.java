/*
 * Builds up to two clickable boxes for one item through CommonUiUtils.ClickableBox. The first is
 * built only when expanded is true. It takes its color from the K.j0_2.a lookup and its click
 * object is a BrokerLaunchAction. The second is built only when showBanner is true. It takes
 * bannerState.backgroundColor and its click object is a DeferredAction. Each click object is
 * stored through the composer and rebuilt only when a check on a captured field, or the stored
 * marker, calls for it. All inputs are final fields set in the constructor.
 */
package app.bond.ui;

import app.util.CommonUiUtils;
import app.onboarding.DeferredAction;
import app.search.SearchBondInfo;

public final class AnimatedPanel implements k6.q_2 {
   public final boolean expanded;
   public final J7.c_2 scope;
   public final s.w_2 theme;
   public final SearchBondInfo settings;
   public final k6.k_2 onToggle;
   public final boolean showBanner;
   public final BannerState bannerState;
   public final boolean compact;

    public AnimatedPanel(boolean expanded, J7.c_2 scope, s.w_2 theme, SearchBondInfo settings, k6.k_2 onToggle, boolean showBanner, BannerState bannerState, boolean compact) {
        this.expanded = expanded;
        this.scope = scope;
        this.theme = theme;
        this.settings = settings;
        this.onToggle = onToggle;
        this.showBanner = showBanner;
        this.bannerState = bannerState;
        this.compact = compact;
    }

    /**
     * Returns X5.z_2.a on every path. Only changed and composer are read, and the row scope given
     * to the checks is always v.a0_2.a.
     */
    @Override
    public final Object s(s.w_2 itemScope, Float progress, M.p_2 composer, Integer changed) {
        v.a0_2 rowScope = v.a0_2.a;
        int changedValue = changed.intValue();
        // When changed has neither bit of mask 6 set, 4 or 2 is ORed in from composer.f(rowScope).
        // For example, changed 0 with a true result gives dirty 4, while changed 6 is kept as 6.
        int dirty = (changedValue & 6) == 0 ? changedValue | (composer.f(rowScope) ? 4 : 2) : changedValue;
        // 1026 is 0x402, so this branch needs bits 0x400 and 0x2 set, bit 0x1 clear, and a true
        // composer.E(). For example, dirty 0x402 takes the S() path, while 0x403 does not.
        if ((dirty & 0x403) == 1026 && composer.E()) {
            composer.S();
        } else {
            composer.X(922748007);
            M.T_2 empty = M.l_2.a;
            if (this.expanded) {
                long color = ((K.h0_2) composer.k(K.j0_2.a)).E;
                composer.X(922752097);
                // The single | makes all four checks run, even after an earlier one returns true.
                boolean invalid = composer.h(this.scope) | composer.f(this.theme) | composer.h(this.settings) | composer.f(this.onToggle);
                Object remembered = composer.N();
                if (invalid || remembered == empty) {
                    BrokerLaunchAction action = new BrokerLaunchAction(this.scope, this.theme, this.settings, this.onToggle, 1);
                    composer.h0(action);
                    remembered = action;
                }
                k6.a_2 onClick = (k6.a_2) remembered;
                composer.q(false);
                // dirty & 0xe keeps bits 1 to 3, and 0x6000 is added on top. For example, dirty 4
                // passes 0x6004.
                CommonUiUtils.ClickableBox(color, 0.0F, onClick, U.b_2.c(1070939245, new ToolbarActions(5, this.compact), composer), composer, dirty & 0xe | 0x6000);
            }
            composer.q(false);
            if (this.showBanner) {
                BannerState bannerState = this.bannerState;
                long bannerColor = bannerState.backgroundColor;
                composer.X(922796372);
                // These checks cover bannerState in place of settings, matching what
                // DeferredAction variant 2 captures.
                boolean invalid = composer.h(this.scope) | composer.f(this.theme) | composer.f(this.onToggle) | composer.h(bannerState);
                Object remembered = composer.N();
                if (invalid || remembered == empty) {
                    DeferredAction action = new DeferredAction(this.scope, this.theme, this.onToggle, bannerState, 2);
                    composer.h0(action);
                    remembered = action;
                }
                k6.a_2 onClick = (k6.a_2) remembered;
                composer.q(false);
                CommonUiUtils.ClickableBox(bannerColor, 0.0F, onClick, U.b_2.c(-582623018, new RemoveBookmarkIcon(bannerState, this.compact), composer), composer, dirty & 0xe | 0x6000);
            }
        }
        return X5.z_2.a;
    }
}
