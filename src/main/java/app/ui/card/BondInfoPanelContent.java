/*
 * Captures the state, matrix, change callback, card item, price formatter, click callback,
 * modifier and changed value of a bond info panel. On each invoke it hands them, in that order, to
 * AdviserUiUtils.BondInfoContent, with the first argument cast to M.p_2. Nothing is computed here
 * except the flags.
 */
package app.ui.card;

import app.bond.state.BondInfoState;
import app.currency.PriceFormatter;
import app.search.CardItem;
import app.search.Matrix2;
import app.ui.adviser.AdviserUiUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable lambda that renders the bond info content.
public final class BondInfoPanelContent implements Function2 {
    public final BondInfoState state;
    public final Matrix2 matrix;
    public final Function1 onChange;
    public final CardItem cardItem;
    public final PriceFormatter priceFormatter;
    public final Function0 onClick;
    public final Y.o_2 modifier;
    public final int changed;

    public BondInfoPanelContent(BondInfoState state, Matrix2 matrix, Function1 onChange, CardItem cardItem, PriceFormatter priceFormatter, Function0 onClick, Y.o_2 modifier, int i) {
        this.state = state;
        this.matrix = matrix;
        this.onChange = onChange;
        this.cardItem = cardItem;
        this.priceFormatter = priceFormatter;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        ((Integer) obj2).intValue();
        // changed | 1 forces the lowest bit on before M.d_2.V, so 2 becomes 3 while 3 stays 3.
        int iChangedFlags = M.d_2.V(this.changed | 1);
        Y.o_2 modifier = this.modifier;
        // Both callbacks are passed through as given, and this class invokes neither.
        AdviserUiUtils.BondInfoContent(this.state, this.matrix, this.onChange, this.cardItem, this.priceFormatter, this.onClick, modifier, composer, iChangedFlags);
        return Unit.INSTANCE;
    }
}
