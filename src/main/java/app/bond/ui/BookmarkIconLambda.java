/*
 * Two-argument callback that draws one icon whose resource comes from the AppIcon currently held
 * in iconState and whose tint is the long fixed at construction, labelled "bookmark icon".
 */
package app.bond.ui;

import app.currency.AppIcon;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BookmarkIconLambda implements Function2 {
    public final long tint;
    public final M.Z_2 iconState;

    public BookmarkIconLambda(long j, M.Z_2 mutableState) {
        this.tint = j;
        this.iconState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        // When the low two bits of the second argument equal 2 and E() on the first argument
        // returns true, only S() runs and nothing is drawn.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
            composer.S();
        } else {
            K.L0_2.a(x.c0_2.c(((AppIcon) this.iconState.getValue()).iconRes(), composer), "bookmark icon", null, this.tint, composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
