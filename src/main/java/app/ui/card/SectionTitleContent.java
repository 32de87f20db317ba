/*
 * Captures a title string, two long values and a float, and on invoke passes them in that order to
 * IxmeRexComposables.SectionTitle, with the M.p_2 first argument and flags from M.d_2.V(1).
 */
package app.ui.card;

import app.bond.ui2.IxmeRexComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable lambda that renders a section title.
public final class SectionTitleContent implements Function2 {
    public final String title;
    public final long primaryValue;
    public final long secondaryValue;
    public final float fraction;

    public SectionTitleContent(String str, long j, long j2, float f, int i) {
        this.title = str;
        this.primaryValue = j;
        this.secondaryValue = j2;
        this.fraction = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        ((Integer) obj2).intValue();
        // The flags input is the constant 1, since no changed value is stored.
        int iChangedFlags = M.d_2.V(1);
        long j = this.secondaryValue;
        float f = this.fraction;
        IxmeRexComposables.SectionTitle(this.title, this.primaryValue, j, f, composer, iChangedFlags);
        return Unit.INSTANCE;
    }
}
