/*
 * Shared stateless instance that draws the More icon with a fixed content description.
 */
package app.bond.chart;

import app.bond.card.MenuIcons;
import app.currency.IconType;

/**
 * Composable lambda that draws the icon of the bond menu button.
 */
public final class BondMenuButtonLambda implements k6.n_2 {
    public static final BondMenuButtonLambda instance = new BondMenuButtonLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        // Drawing is skipped, through composer.S(), only when the low two bits equal 2 and
        // composer.E() is true. For example, 6 with E() true skips, while 3 draws.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
            K.L0_2.a(MenuIcons.rememberIcon(IconType.More.vector(), composer), "bond menu button", null, ((K.h0_2) composer.k(K.j0_2.a)).a, composer, 48, 4);
        } else {
            composer.S();
        }
        return X5.z_2.a;
    }
}
