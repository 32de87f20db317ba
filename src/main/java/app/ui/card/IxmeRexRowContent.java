/*
 * Captures a bond's info, a price formatter, card options, a Y.l_2 modifier and a changed value.
 * On invoke it forwards them unchanged to one of eight row functions picked by variant, with the
 * M.p_2 first argument in the composer position and M.d_2.V(changed | 1) as flags. Variant 0 goes
 * to IxmeRexLayouts, 1 to TextComposables, 2 and 3 to IxmeRexComposables, and 4, 5, 6 and any
 * other value to DateMath. Every callee takes the same six arguments in the same order, so adding
 * a row means adding a case with that call.
 */
package app.ui.card;

import app.bond.rows.DateMath;
import app.bond.ui2.IxmeRexComposables;
import app.bond.ui3.IxmeRexLayouts;
import app.bond.ui3.TextComposables;
import app.currency.PriceFormatter;
import app.search.SearchBondInfo;
import bond.model.IxmeRexOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable lambda that renders one of the bond card rows, chosen by variant.
public final class IxmeRexRowContent implements Function2 {
    public final int variant;
    public final SearchBondInfo bondInfo;
    public final PriceFormatter priceFormatter;
    public final IxmeRexOptions cardOptions;
    public final Y.l_2 modifier;
    public final int changed;

    /**
     * changed is the fifth parameter and variant the sixth; (info, fmt, opts, mod, 0, 5) renders
     * DateMath.PremiumRow with changed 0.
     */
    public IxmeRexRowContent(SearchBondInfo searchBondInfo, PriceFormatter priceFormatter, IxmeRexOptions ixmeRexOptions, Y.l_2 companion, int i, int i2) {
        this.variant = i2;
        this.bondInfo = searchBondInfo;
        this.priceFormatter = priceFormatter;
        this.cardOptions = ixmeRexOptions;
        this.modifier = companion;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mapping: 0 BondInfoSection, 1 bondPriceSection, 2 IxmeRexFooter, 3 BondNoteRow, 4
        // SpreadRow, 5 PremiumRow, 6 PayoutRow, and anything else TotalRow.
        switch (this.variant) {
            case 0:
                M.p_2 composer = (M.p_2) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set on changed before M.d_2.V, so 8 is passed as 9 and 9 stays 9.
                int iChangedFlags = M.d_2.V(this.changed | 1);
                IxmeRexOptions ixmeRexOptions = this.cardOptions;
                Y.l_2 companion = this.modifier;
                IxmeRexLayouts.BondInfoSection(this.bondInfo, this.priceFormatter, ixmeRexOptions, companion, composer, iChangedFlags);
                return Unit.INSTANCE;
            case 1:
                M.p_2 composer2 = (M.p_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags2 = M.d_2.V(this.changed | 1);
                IxmeRexOptions ixmeRexOptions2 = this.cardOptions;
                Y.l_2 companion2 = this.modifier;
                TextComposables.bondPriceSection(this.bondInfo, this.priceFormatter, ixmeRexOptions2, companion2, composer2, iChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                M.p_2 composer3 = (M.p_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags3 = M.d_2.V(this.changed | 1);
                IxmeRexOptions ixmeRexOptions3 = this.cardOptions;
                Y.l_2 companion3 = this.modifier;
                IxmeRexComposables.IxmeRexFooter(this.bondInfo, this.priceFormatter, ixmeRexOptions3, companion3, composer3, iChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                M.p_2 composer4 = (M.p_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags4 = M.d_2.V(this.changed | 1);
                IxmeRexOptions ixmeRexOptions4 = this.cardOptions;
                Y.l_2 companion4 = this.modifier;
                IxmeRexComposables.BondNoteRow(this.bondInfo, this.priceFormatter, ixmeRexOptions4, companion4, composer4, iChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                M.p_2 composer5 = (M.p_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags5 = M.d_2.V(this.changed | 1);
                IxmeRexOptions ixmeRexOptions5 = this.cardOptions;
                Y.l_2 companion5 = this.modifier;
                DateMath.SpreadRow(this.bondInfo, this.priceFormatter, ixmeRexOptions5, companion5, composer5, iChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                M.p_2 composer6 = (M.p_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags6 = M.d_2.V(this.changed | 1);
                IxmeRexOptions ixmeRexOptions6 = this.cardOptions;
                Y.l_2 companion6 = this.modifier;
                DateMath.PremiumRow(this.bondInfo, this.priceFormatter, ixmeRexOptions6, companion6, composer6, iChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                M.p_2 composer7 = (M.p_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags7 = M.d_2.V(this.changed | 1);
                IxmeRexOptions ixmeRexOptions7 = this.cardOptions;
                Y.l_2 companion7 = this.modifier;
                DateMath.PayoutRow(this.bondInfo, this.priceFormatter, ixmeRexOptions7, companion7, composer7, iChangedFlags7);
                return Unit.INSTANCE;
            // Any variant outside 0 to 6, negative ones included, falls back to DateMath.TotalRow.
            default:
                M.p_2 composer8 = (M.p_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags8 = M.d_2.V(this.changed | 1);
                IxmeRexOptions ixmeRexOptions8 = this.cardOptions;
                Y.l_2 companion8 = this.modifier;
                DateMath.TotalRow(this.bondInfo, this.priceFormatter, ixmeRexOptions8, companion8, composer8, iChangedFlags8);
                return Unit.INSTANCE;
        }
    }
}
