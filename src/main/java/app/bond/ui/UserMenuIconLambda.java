package app.bond.ui;

import app.currency.AboutOption;
import app.currency.AppIcon;
import app.currency.AskQuestionOption;
import app.currency.FAQ;
import app.currency.FollowUsOnTelegram;
import app.currency.Logout;
import app.currency.ResourceString;
import app.currency.Settings2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws one UiEvent menu entry. Both kinds map ordinals 0 to 5 in the same order, so a new UiEvent
 * constant needs a branch in each kind.
 */
public final class UserMenuIconLambda implements Function2 {
    // 0 draws the menu entry's title, any other value its icon.
    public final int kind;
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
                M.p_2 composer = (M.p_2) obj;
                // When the low two bits of the second argument equal 2 and composer.E() returns
                // true, only composer.S() runs and nothing is drawn.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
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
                        // Ordinals above 5 throw instead of drawing, so an unmapped UiEvent makes
                        // this call fail.
                        throw new B1.p_2();
                    }
                    // Looks up the chosen ResourceString's resId through the composer and passes
                    // field q of the value read by composer.k.
                    m8.l_2.J(x1.c_2.c(resourceString.resId, composer), null, ((K.h0_2) composer.k(K.j0_2.a)).q, null, null, 0, false, 0, 0, null, composer, 0, 8186);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            default:
                M.p_2 composer2 = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.E()) {
                    int ordinal2 = this.item.ordinal();
                    if (ordinal2 == 0) {
                        // All six icons share the same description and field s. Only the AppIcon
                        // differs between ordinals.
                        K.L0_2.a(x.c0_2.c(AppIcon.ASK_QUESTION.iconRes(), composer2), "User menu icon", null, ((K.h0_2) composer2.k(K.j0_2.a)).s, composer2, 48, 4);
                    } else if (ordinal2 == 1) {
                        K.L0_2.a(x.c0_2.c(AppIcon.ABOUT.iconRes(), composer2), "User menu icon", null, ((K.h0_2) composer2.k(K.j0_2.a)).s, composer2, 48, 4);
                    } else if (ordinal2 == 2) {
                        K.L0_2.a(x.c0_2.c(AppIcon.LOGOUT.iconRes(), composer2), "User menu icon", null, ((K.h0_2) composer2.k(K.j0_2.a)).s, composer2, 48, 4);
                    } else if (ordinal2 == 3) {
                        K.L0_2.a(x.c0_2.c(AppIcon.TELEGRAM.iconRes(), composer2), "User menu icon", null, ((K.h0_2) composer2.k(K.j0_2.a)).s, composer2, 48, 4);
                    } else if (ordinal2 == 4) {
                        K.L0_2.a(x.c0_2.c(AppIcon.FAQ.iconRes(), composer2), "User menu icon", null, ((K.h0_2) composer2.k(K.j0_2.a)).s, composer2, 48, 4);
                    } else if (ordinal2 == 5) {
                        K.L0_2.a(x.c0_2.c(AppIcon.SETTINGS.iconRes(), composer2), "User menu icon", null, ((K.h0_2) composer2.k(K.j0_2.a)).s, composer2, 48, 4);
                    } else {
                        throw new B1.p_2();
                    }
                } else {
                    composer2.S();
                }
                return Unit.INSTANCE;
        }
    }
}
