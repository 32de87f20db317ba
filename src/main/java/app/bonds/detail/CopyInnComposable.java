/*
 * Callback, used through its single instance, that passes the CopyName icon and the text "copy
 * inn" to L0_2.a unless the flags say to skip.
 */
package app.bonds.detail;

import K.L0_2;
import K.h0_2;
import K.j0_2;

import app.currency.AppIcon;

import M.p_2;

import k6.n_2;

import app.bond.card.c0_2;

public final class CopyInnComposable implements n_2 {

    public static final CopyInnComposable instance = new CopyInnComposable();

    @Override
    public Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        // When the int's low two bits equal 2 (6 & 3 = 2) and composer.E() is true, only S() runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
            composer.S();
        } else {
            L0_2.a(c0_2.c(AppIcon.CopyName.resource(), composer), "copy inn", null,
                    ((h0_2) composer.k(j0_2.a)).a, composer, 48, 4);
        }
        return X5.z_2.a;
    }
}
