/*
 * Two-argument callback with eight shared instances, one per kind 0 to 7, each drawing one fixed
 * piece of content. Every branch first tests the second argument: when its low two bits equal 2
 * and E() on the first argument returns true, only S() runs; otherwise the content is drawn. Kind
 * 0 draws the ArrowRight icon, kind 1 calls K.T_2 with default arguments, kinds 2 and 3 draw the
 * same image labelled "confirm" in different colours, and kinds 4 to 7 call K.Y2_2.b, differing
 * only in the int passed to x1.c_2.c.
 */
package app.bond.ui;

import app.currency.AppIcon;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenDialogLambda implements Function2 {
    /**
     * Apart from kind, instances hold no state, so these shared constants can be reused; the
     * constructor is public, and any kind outside 0 to 6 draws the same content as archive.
     */
    public static final ScreenDialogLambda durationSelect = new ScreenDialogLambda(0);
    public static final ScreenDialogLambda placeholder = new ScreenDialogLambda(1);
    public static final ScreenDialogLambda confirm = new ScreenDialogLambda(2);
    public static final ScreenDialogLambda deleteAll = new ScreenDialogLambda(3);
    public static final ScreenDialogLambda rename = new ScreenDialogLambda(4);
    public static final ScreenDialogLambda remove = new ScreenDialogLambda(5);
    public static final ScreenDialogLambda restore = new ScreenDialogLambda(6);
    public static final ScreenDialogLambda archive = new ScreenDialogLambda(7);
    // Selects which composable body invoke runs.
    public final int kind;

    public ScreenDialogLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                M.p_2 composer = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
                    h0.b_2 icon = x.c0_2.c(AppIcon.ArrowRight.iconRes(), composer);
                    // The tint comes from e0.s_2.b, combining the float read through
                    // composer.k(F.d_2.a) with colour field A, so it reflects both values at draw
                    // time.
                    long color = ((K.h0_2) composer.k(K.j0_2.a)).A;
                    K.L0_2.a(icon, "duration_select", null, e0.s_2.b(((Number) composer.k(F.d_2.a)).floatValue(), color), composer, 48, 4);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            case 1:
                M.p_2 composer2 = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.E()) {
                    // Every argument is a default except the trailing int.
                    K.T_2.a.a(null, 0.0f, 0.0f, null, 0L, composer2, 196608);
                } else {
                    composer2.S();
                }
                return Unit.INSTANCE;
            case 2:
                M.p_2 composer3 = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.E()) {
                    // Kinds 2 and 3 share the image source and the "confirm" label; only the
                    // colour field read differs, a for kind 2 and s for kind 3.
                    K.L0_2.b(m8.l_2.g0(), "confirm", null, ((K.h0_2) composer3.k(K.j0_2.a)).a, composer3, 48, 4);
                } else {
                    composer3.S();
                }
                return Unit.INSTANCE;
            case 3:
                M.p_2 composer4 = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.E()) {
                    K.L0_2.b(m8.l_2.g0(), "confirm", null, ((K.h0_2) composer4.k(K.j0_2.a)).s, composer4, 48, 4);
                } else {
                    composer4.S();
                }
                return Unit.INSTANCE;
            case 4:
                M.p_2 composer5 = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.E()) {
                    // Kinds 4 to 7 pass the same style field j and the same defaults; only the int
                    // handed to x1.c_2.c changes.
                    K.Y2_2.b(x1.c_2.c(2131820861, composer5), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((K.a3_2) composer5.k(K.b3_2.a)).j, composer5, 0, 0, 65534);
                } else {
                    composer5.S();
                }
                return Unit.INSTANCE;
            case 5:
                M.p_2 composer6 = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.E()) {
                    K.Y2_2.b(x1.c_2.c(2131820998, composer6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((K.a3_2) composer6.k(K.b3_2.a)).j, composer6, 0, 0, 65534);
                } else {
                    composer6.S();
                }
                return Unit.INSTANCE;
            case 6:
                M.p_2 composer7 = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.E()) {
                    K.Y2_2.b(x1.c_2.c(2131820991, composer7), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((K.a3_2) composer7.k(K.b3_2.a)).j, composer7, 0, 0, 65534);
                } else {
                    composer7.S();
                }
                return Unit.INSTANCE;
            default:
                M.p_2 composer8 = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.E()) {
                    K.Y2_2.b(x1.c_2.c(2131820584, composer8), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((K.a3_2) composer8.k(K.b3_2.a)).j, composer8, 0, 0, 65534);
                } else {
                    composer8.S();
                }
                return Unit.INSTANCE;
        }
    }
}
