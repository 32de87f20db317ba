/*
 * Two-argument callback that forwards its stored Function0, Y.o_2 and float, together with the
 * first argument and the value of M.d_2.V(1), to t3.h.i and then returns Unit.
 */
package app.bond.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FloatParamLambda implements Function2 {
    public final Function0 action;
    public final Y.o_2 content;
    public final float size;

    public FloatParamLambda(Function0 actionCallback, Y.o_2 modifier2, float f, int i) {
        this.action = actionCallback;
        this.content = modifier2;
        this.size = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        ((Number) obj2).intValue();
        int compositionKey = M.d_2.V(1);
        t3.h.i(this.action, this.content, this.size, composer, compositionKey);
        return Unit.INSTANCE;
    }
}
