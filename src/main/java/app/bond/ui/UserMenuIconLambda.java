/*
 * Two-argument callback that draws one part of a menu entry chosen by the ordinal of a UiEvent:
 * kind 0 draws a title from a ResourceString's resId, any other kind draws an icon from an
 * AppIcon. Both branches map ordinals 0 to 5 to the same six entries in the same order (ask
 * question, about, logout, Telegram, FAQ, settings) and throw NoWhenBranchMatchedException for any
 * other ordinal. Both apply the same skip test before drawing.
 */
package app.bond.ui;

import app.currency.AboutOption;
import app.currency.AskQuestionOption;
import app.currency.FAQ;
import app.currency.FollowUsOnTelegram;
import app.currency.Logout;
import app.currency.ResourceString;
import app.currency.Settings2;
import androidx.compose.runtime.Composer;
import common.AppIcon;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserMenuIconLambda implements Function2 {
    // 0 draws the menu entry's title, any other value its icon.
    public final int kind;
    /**
     * Selection goes by this value's ordinal, so reordering the UiEvent constants changes which
     * title and icon each one shows.
     */
    public final UiEvent item;

    public UserMenuIconLambda(UiEvent uiEvent, int i) {
        this.kind = i;
        this.item = uiEvent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResourceString resourceString;
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the second argument equal 2 and composer.getSkipping() returns
                // true, only composer.skipToGroupEnd() runs and nothing is drawn.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // For example, ordinal 2 picks Logout.INSTANCE, whose getResId() is what gets
                    // drawn.
                    int ordinal = this.item.ordinal();
                    if (ordinal == 0) {
                        resourceString = AskQuestionOption.INSTANCE;
                    } else if (ordinal == 1) {
                        resourceString = AboutOption.INSTANCE;
                    } else if (ordinal == 2) {
                        resourceString = Logout.INSTANCE;
                    } else if (ordinal == 3) {
                        resourceString = FollowUsOnTelegram.INSTANCE;
                    } else if (ordinal == 4) {
                        resourceString = FAQ.INSTANCE;
                    } else if (ordinal == 5) {
                        resourceString = Settings2.INSTANCE;
                    } else {
                        // Any ordinal above 5 throws here when the title is drawn.
                        throw new NoWhenBranchMatchedException();
                    }
                    // Draws the chosen ResourceString's text in the theme's onSurface colour.
                    UserMenuItemContentKt.UserMenuItemTitle(resourceString.getResId(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // The icon branch repeats the skip test on its own, using the second argument and
                // composer2.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    int ordinal2 = this.item.ordinal();
                    if (ordinal2 == 0) {
                        // All six icons share the same description and tint. Only the AppIcon
                        // differs between ordinals.
                        UserMenuItemContentKt.UserMenuItemIcon(AppIcon.ASK.getIconRes(), composer2, 0);
                    } else if (ordinal2 == 1) {
                        UserMenuItemContentKt.UserMenuItemIcon(AppIcon.ABOUT.getIconRes(), composer2, 0);
                    } else if (ordinal2 == 2) {
                        UserMenuItemContentKt.UserMenuItemIcon(AppIcon.LOGOUT.getIconRes(), composer2, 0);
                    } else if (ordinal2 == 3) {
                        UserMenuItemContentKt.UserMenuItemIcon(AppIcon.TELEGRAM.getIconRes(), composer2, 0);
                    } else if (ordinal2 == 4) {
                        UserMenuItemContentKt.UserMenuItemIcon(AppIcon.FAQ.getIconRes(), composer2, 0);
                    } else if (ordinal2 == 5) {
                        UserMenuItemContentKt.UserMenuItemIcon(AppIcon.SETTINGS.getIconRes(), composer2, 0);
                    } else {
                        // Ordinals above 5 throw here too, so both branches accept only ordinals 0
                        // to 5.
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
