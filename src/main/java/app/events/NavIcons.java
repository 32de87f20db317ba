/*
 * Draws one of four icons chosen by index, and returns Unit; four shared instances cover the four
 * indices. Indices 0, 1 and 3 pass a vector to L0_2.b, while index 2 passes a resource resolved
 * through c0_2.c to L0_2.a. Each branch also passes a fixed description string and the value read
 * from composer.k(j0_2.a).s. A branch is skipped, with only S() called on the composer, when the
 * second argument's low two bits equal 2 and E() returns true.
 */
package app.events;

import K.L0_2;
import K.h0_2;
import K.j0_2;

import app.common.MenuIcons;

import com.google.android.gms.internal.measurement.w1_2;

import e0.N_2;

import i0.G;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.bonds.util.J_2;

import app.bond.card.c0_2;

public final class NavIcons implements Function2 {
    /**
     * The four constants cover indices 0–3. A new NavIcons with any other index reaches the
     * default branch and so draws the search icon, like SEARCH_ICON.
     */
    public static final NavIcons BACK_ICON = new NavIcons(0);
    public static final NavIcons CLEAR_ICON = new NavIcons(1);
    public static final NavIcons USER_MENU_ICON = new NavIcons(2);
    public static final NavIcons SEARCH_ICON = new NavIcons(3);
    public final int index;

    public NavIcons(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.index;
        switch (i) {
            case 0:
                M.p_2 composer = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    L0_2.b(w1_2.a0(), "back icon", null, ((h0_2) composer.k(j0_2.a)).s, composer, 48, 4);
                }
                break;
            case 1:
                M.p_2 composer2 = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.E()) {
                    composer2.S();
                } else {
                    L0_2.b(J_2.C(), "clear icon", null, ((h0_2) composer2.k(j0_2.a)).s, composer2, 48, 4);
                }
                break;
            case 2:
                M.p_2 composer3 = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.E()) {
                    composer3.S();
                } else {
                    // This icon comes from the MenuIcons.UserMenu resource id, resolved with the
                    // composer on each pass that is not skipped, rather than from a prebuilt
                    // vector.
                    L0_2.a(c0_2.c(MenuIcons.UserMenu.getIconRes(), composer3), "user menu icon", null, ((h0_2) composer3.k(j0_2.a)).s, composer3, 48, 4);
                }
                break;
            default:
                M.p_2 composer4 = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.E()) {
                    composer4.S();
                } else {
                    // the search icon vector is built once and then cached
                    i0.f searchIcon = S3.b_2.a_3;
                    // The cached vector is held in the static S3.b_2.a_3, so once set it is reused
                    // by every later call from any instance. Only a pass that finds it null runs
                    // the builder.
                    if (searchIcon == null) {
                        // The builder is named Filled.Search and given 24 by 24 sizes. The path
                        // that follows is built in two runs of calls, each ending in h(), and is
                        // attached with the solid brush before b() produces the vector.
                        i0.e_2 imageVectorBuilder = new i0.e_2("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = G.a;
                        N_2 solidBrush = new N_2(e0.s_2.b);
                        S7.c_2 pathBuilder = new S7.c_2(2, false);
                        pathBuilder.n(15.5f, 14.0f);
                        pathBuilder.k(-0.79f);
                        pathBuilder.m(-0.28f, -0.27f);
                        pathBuilder.i(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f);
                        pathBuilder.i(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f);
                        pathBuilder.o(3.0f, 5.91f, 3.0f, 9.5f);
                        pathBuilder.o(5.91f, 16.0f, 9.5f, 16.0f);
                        pathBuilder.j(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
                        pathBuilder.m(0.27f, 0.28f);
                        pathBuilder.r(0.79f);
                        pathBuilder.m(5.0f, 4.99f);
                        pathBuilder.l(20.49f, 19.0f);
                        pathBuilder.m(-4.99f, -5.0f);
                        pathBuilder.h();
                        pathBuilder.n(9.5f, 14.0f);
                        pathBuilder.i(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
                        pathBuilder.o(7.01f, 5.0f, 9.5f, 5.0f);
                        pathBuilder.o(14.0f, 7.01f, 14.0f, 9.5f);
                        pathBuilder.o(11.99f, 14.0f, 9.5f, 14.0f);
                        pathBuilder.h();
                        i0.e_2.a(imageVectorBuilder, pathBuilder.p, solidBrush);
                        searchIcon = imageVectorBuilder.b();
                        S3.b_2.a_3 = searchIcon;
                    }
                    L0_2.b(searchIcon, "Search icon", null, ((h0_2) composer4.k(j0_2.a)).s, composer4, 48, 4);
                }
                break;
        }
        return unit;
    }
}
