/*
 * Captures a bond's info, a price formatter, card options, a modifier and a changed value, and on
 * invoke forwards them unchanged to one of eight row functions picked by variant. Variant 0 goes
 * to CommonUiUtils, 1 to 5 go to BondUtils, and 6 and every other value go to DateMath. All
 * branches share one shape: cast the first argument to M.p_2, set bit 0 of changed and pass
 * M.d_2.V of it as the flags, then call the row function with the same argument order. Because
 * variant is final, an instance always renders the same row.
 */
package app.ui.card;

import app.bond.rows.DateMath;
import app.bonds.util.BondUtils;
import app.currency.PriceFormatter;
import app.search.SearchBondInfo;
import app.util.CommonUiUtils;
import bond.model.IxmeRexOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable lambda that renders one of the bond price rows, chosen by variant.
public final class BondPriceRowContent implements Function2 {
    public final int variant;
    public final SearchBondInfo bondInfo;
    public final PriceFormatter priceFormatter;
    public final IxmeRexOptions cardOptions;
    public final Y.o_2 modifier;
    public final int changed;

    /**
     * changed comes before variant in the argument list; passing (…, 0, 3) renders BondCallPutRow
     * with changed 0, while (…, 3, 0) renders BondPriceLine with changed 3.
     */
    public BondPriceRowContent(SearchBondInfo searchBondInfo, PriceFormatter priceFormatter, IxmeRexOptions ixmeRexOptions, Y.o_2 modifier, int i, int i2) {
        this.variant = i2;
        this.bondInfo = searchBondInfo;
        this.priceFormatter = priceFormatter;
        this.cardOptions = ixmeRexOptions;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mapping: 0 BondPriceLine, 1 BondPriceRow, 2 BondYieldRow, 3 BondCallPutRow, 4
        // BondRateRow, 5 BondDetailsPanel, 6 CouponRow, and anything else YieldRow.
        switch (this.variant) {
            case 0:
                M.p_2 composer = (M.p_2) obj;
                ((Integer) obj2).intValue();
                // With changed 6 the call is M.d_2.V(7); with changed 7 it is also M.d_2.V(7),
                // since bit 0 is already set.
                int iChangedFlags = M.d_2.V(this.changed | 1);
                IxmeRexOptions ixmeRexOptions = this.cardOptions;
                Y.o_2 modifier = this.modifier;
                CommonUiUtils.BondPriceLine(this.bondInfo, this.priceFormatter, ixmeRexOptions, modifier, composer, iChangedFlags);
                return Unit.INSTANCE;
            case 1:
                M.p_2 composer2 = (M.p_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags2 = M.d_2.V(this.changed | 1);
                IxmeRexOptions ixmeRexOptions2 = this.cardOptions;
                Y.o_2 modifier2 = this.modifier;
                BondUtils.BondPriceRow(this.bondInfo, this.priceFormatter, ixmeRexOptions2, modifier2, composer2, iChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                M.p_2 composer3 = (M.p_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags3 = M.d_2.V(this.changed | 1);
                IxmeRexOptions ixmeRexOptions3 = this.cardOptions;
                Y.o_2 modifier3 = this.modifier;
                BondUtils.BondYieldRow(this.bondInfo, this.priceFormatter, ixmeRexOptions3, modifier3, composer3, iChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                M.p_2 composer4 = (M.p_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags4 = M.d_2.V(this.changed | 1);
                IxmeRexOptions ixmeRexOptions4 = this.cardOptions;
                Y.o_2 modifier4 = this.modifier;
                BondUtils.BondCallPutRow(this.bondInfo, this.priceFormatter, ixmeRexOptions4, modifier4, composer4, iChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                M.p_2 composer5 = (M.p_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags5 = M.d_2.V(this.changed | 1);
                IxmeRexOptions ixmeRexOptions5 = this.cardOptions;
                Y.o_2 modifier5 = this.modifier;
                BondUtils.BondRateRow(this.bondInfo, this.priceFormatter, ixmeRexOptions5, modifier5, composer5, iChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                M.p_2 composer6 = (M.p_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags6 = M.d_2.V(this.changed | 1);
                IxmeRexOptions ixmeRexOptions6 = this.cardOptions;
                Y.o_2 modifier6 = this.modifier;
                BondUtils.BondDetailsPanel(this.bondInfo, this.priceFormatter, ixmeRexOptions6, modifier6, composer6, iChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                M.p_2 composer7 = (M.p_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags7 = M.d_2.V(this.changed | 1);
                IxmeRexOptions ixmeRexOptions7 = this.cardOptions;
                Y.o_2 modifier7 = this.modifier;
                DateMath.CouponRow(this.bondInfo, this.priceFormatter, ixmeRexOptions7, modifier7, composer7, iChangedFlags7);
                return Unit.INSTANCE;
            // Default catches 7 and above as well as negative values, so an out-of-range variant
            // still renders DateMath.YieldRow instead of failing.
            default:
                M.p_2 composer8 = (M.p_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags8 = M.d_2.V(this.changed | 1);
                IxmeRexOptions ixmeRexOptions8 = this.cardOptions;
                Y.o_2 modifier8 = this.modifier;
                DateMath.YieldRow(this.bondInfo, this.priceFormatter, ixmeRexOptions8, modifier8, composer8, iChangedFlags8);
                return Unit.INSTANCE;
        }
    }
}
