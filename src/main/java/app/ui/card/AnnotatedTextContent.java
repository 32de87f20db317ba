/*
 * Holds a text value and two flags, and when invoked with two arguments either calls composer.S()
 * and draws nothing, or picks a color and passes the text and that color to K.Y2_2.c.
 */
package app.ui.card;

import app.bond.ui2.IxmeRexComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable lambda that draws the text, dimming its color when dimWhenInactive is set and it is not active.
public final class AnnotatedTextContent implements Function2 {
    public final B0.f text;
    public final boolean dimWhenInactive;
    public final boolean active;

    public AnnotatedTextContent(B0.f text, boolean dimWhenInactive, boolean active) {
        this.text = text;
        this.dimWhenInactive = dimWhenInactive;
        this.active = active;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        // The skip branch needs both conditions: the low two bits of the second argument equal 2
        // (6 qualifies, since 6 & 3 = 2, while 7 gives 3 and draws), and composer.E() returns
        // true.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
            composer.S();
        } else {
            long color;
            // Both branches start from the value composer.k returns for K.n0_2.a. Only the dimmed
            // branch also passes it, with IxmeRexComposables.disabledAlpha(composer), through
            // e0.s_2.b.
            if (this.dimWhenInactive && !this.active) {
                // Each branch opens with composer.X using its own constant and closes with
                // composer.q(false), so a branch added here would follow the same pairing.
                composer.X(-1126425790);
                long contentColor = ((e0.s_2) composer.k(K.n0_2.a)).a;
                color = e0.s_2.b(IxmeRexComposables.disabledAlpha(composer), contentColor);
                composer.q(false);
            } else {
                composer.X(-1126296954);
                color = ((e0.s_2) composer.k(K.n0_2.a)).a;
                composer.q(false);
            }
            K.Y2_2.c(this.text, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 0, 0, 262138);
        }
        return Unit.INSTANCE;
    }
}
