/*
 * Draws the skip button's content: a close icon vector, built on first use, passed with a fixed
 * label to L0_2.b. If the second argument's low two bits equal 2 and composer.E() returns true, it
 * calls composer.S() and draws nothing.
 */
package app.onboarding;

import K.L0_2;

import Y5.G;

import e0.N_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkipButtonContent implements Function2 {
    public static final SkipButtonContent INSTANCE = new SkipButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
            // The close icon vector is built once and cached in a static field.
            i0.f cache = G.c;
            if (cache == null) {
                i0.e_2 iconBuilder = new i0.e_2("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = i0.G.a;
                N_2 brush = new N_2(e0.s_2.b);
                // The twelve points after the first are added in order and h() ends the path, so
                // reordering them changes the outline.
                S7.c_2 pathBuilder = new S7.c_2(2, false);
                pathBuilder.n(19.0f, 6.41f);
                pathBuilder.l(17.59f, 5.0f);
                pathBuilder.l(12.0f, 10.59f);
                pathBuilder.l(6.41f, 5.0f);
                pathBuilder.l(5.0f, 6.41f);
                pathBuilder.l(10.59f, 12.0f);
                pathBuilder.l(5.0f, 17.59f);
                pathBuilder.l(6.41f, 19.0f);
                pathBuilder.l(12.0f, 13.41f);
                pathBuilder.l(17.59f, 19.0f);
                pathBuilder.l(19.0f, 17.59f);
                pathBuilder.l(13.41f, 12.0f);
                pathBuilder.h();
                // The path is attached with its brush before iconBuilder.b() builds the object
                // stored in G.c. Later calls find G.c set and skip this whole block.
                i0.e_2.a(iconBuilder, pathBuilder.p, brush);
                cache = iconBuilder.b();
                G.c = cache;
            }
            L0_2.b(cache, "Пропустить", null, 0L, composer, 48, 12);
        } else {
            composer.S();
        }
        return Unit.INSTANCE;
    }
}
