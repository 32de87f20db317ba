/*
 * Captures a bond's info, a price formatter, card options, an enabled flag, a k6.o_2 value held as
 * content and two ints, and on invoke passes them to IxmeRexLayouts.showValueCard. changed feeds
 * the flags through M.d_2.V(changed | 1), while defaults is passed unchanged as the final
 * argument.
 */
package app.ui.card;

import app.bond.ui3.IxmeRexLayouts;
import app.currency.PriceFormatter;
import app.search.SearchBondInfo;
import bond.model.IxmeRexOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable lambda that renders the value card with its content slot.
public final class ValueCardContent implements Function2 {
    public final SearchBondInfo bondInfo;
    public final PriceFormatter priceFormatter;
    public final IxmeRexOptions cardOptions;
    public final boolean enabled;
    public final k6.o_2 content;
    public final int changed;
    public final int defaults;

    public ValueCardContent(SearchBondInfo searchBondInfo, PriceFormatter priceFormatter, IxmeRexOptions ixmeRexOptions, boolean enabled, k6.o_2 content, int i, int i2) {
        this.bondInfo = searchBondInfo;
        this.priceFormatter = priceFormatter;
        this.cardOptions = ixmeRexOptions;
        this.enabled = enabled;
        this.content = content;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        ((Integer) obj2).intValue();
        // Only changed gets bit 0 set: with changed 2 and defaults 4, the call receives M.d_2.V(3)
        // and 4.
        int iChangedFlags = M.d_2.V(this.changed | 1);
        IxmeRexOptions ixmeRexOptions = this.cardOptions;
        k6.o_2 content = this.content;
        int i = this.defaults;
        IxmeRexLayouts.showValueCard(this.bondInfo, this.priceFormatter, ixmeRexOptions, this.enabled, content, composer, iChangedFlags, i);
        return Unit.INSTANCE;
    }
}
