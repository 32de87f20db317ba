/*
 * Calls TextMeasureUtils.measureText with enabled, onClick, modifier and the composer whenever
 * invoke runs.
 */
package app.bond.ui;

import app.util.TextMeasureUtils;

public final class LayoutLambda implements k6.n_2 {
   public final boolean enabled;
   public final k6.a_2 onClick;
   public final Y.o_2 modifier;
   public final int flags;

    /**
     * Takes its values in the reverse of the field order.
     */
    public LayoutLambda(int flags, Y.o_2 modifier, k6.a_2 onClick, boolean enabled) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        M.p_2 composer = (M.p_2)composerArg;
        // flags | 1 always sets bit 0. For example, flags 4 gives V(5), and flags 5 also gives
        // V(5).
        int changed = M.d_2.V(this.flags | 1);
        TextMeasureUtils.measureText(this.enabled, this.onClick, this.modifier, composer, changed);
        return X5.z_2.a;
    }
}
