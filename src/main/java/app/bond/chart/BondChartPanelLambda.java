/*
 * Captures an OptionInfo, a bond.model.ScheduleEntry, a ListTab, a boolean, a PriceFormatter, a
 * Y.o_2 value and an int. On each call it passes them to BillingListsKt.InvoiceDetailRow in
 * constructor order, followed by the composer and the flags.
 */
package app.bond.chart;

import app.ixmerex.OptionInfo;
import app.bond.card.BillingListsKt;
import app.currency.PriceFormatter;
import bond.model.ScheduleEntry;

public final class BondChartPanelLambda implements k6.n_2 {
    public final OptionInfo chartState;
    public final ScheduleEntry priceData;
    public final ListTab formState;
    public final boolean isExpanded;
    public final PriceFormatter bondSettings;
    public final Y.o_2 onChange;
    public final int flags;

    public BondChartPanelLambda(OptionInfo optionInfo, ScheduleEntry entry, ListTab listTab, boolean z, PriceFormatter priceFormatter, Y.o_2 modifier, int i) {
        this.chartState = optionInfo;
        this.priceData = entry;
        this.formState = listTab;
        this.isExpanded = z;
        this.bondSettings = priceFormatter;
        this.onChange = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, or the cast and getClass() throw. Its
        // value is not used.
        M.p_2 composer = (M.p_2) obj;
        ((Integer) obj2).getClass();
        BillingListsKt.InvoiceDetailRow(this.chartState, this.priceData, this.formState, this.isExpanded, this.bondSettings, this.onChange, composer, M.d_2.V(this.flags | 1));
        return X5.z_2.a;
    }
}
