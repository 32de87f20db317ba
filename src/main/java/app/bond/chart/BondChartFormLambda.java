/*
 * Captures an app.ixmerex.ScheduleEntry, a ListTab, a PriceFormatter, a DateFormatter, a Y.o_2
 * value and an int, and hands them to one of two BillingListsKt functions each time it is invoked.
 * The field names do not match their types: chartState holds the entry, onChange the DateFormatter
 * and onDismiss the Y.o_2 value.
 */
package app.bond.chart;

import app.ixmerex.ScheduleEntry;
import app.bond.card.BillingListsKt;
import app.currency.DateFormatter;
import app.currency.PriceFormatter;

/**
 * Composable lambda that renders a schedule entry with one of two layouts, chosen by {@code branch}.
 */
public final class BondChartFormLambda implements k6.n_2 {
    public final int branch;
    public final ScheduleEntry chartState;
    public final ListTab formState;
    public final PriceFormatter bondSettings;
    public final DateFormatter onChange;
    public final Y.o_2 onDismiss;
    /**
     * Stored as given; each call passes it with bit 0 set (flags | 1) through M.d_2.V as the last
     * argument.
     */
    public final int flags;

    public BondChartFormLambda(ScheduleEntry entry, ListTab listTab, PriceFormatter priceFormatter, DateFormatter dateFormatter, Y.o_2 modifier, int i, int branch) {
        this.branch = branch;
        this.chartState = entry;
        this.formState = listTab;
        this.bondSettings = priceFormatter;
        this.onChange = dateFormatter;
        this.onDismiss = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only branch 0 selects InvoiceGroup; every other value, negatives included, goes to
        // InvoiceGroupRow.
        switch (this.branch) {
            case 0: {
                // The second argument is cast to Integer and then ignored, so a null or
                // non-Integer value throws before anything is rendered.
                M.p_2 composer = (M.p_2) obj;
                ((Integer) obj2).getClass();
                BillingListsKt.InvoiceGroup(this.chartState, this.formState, this.bondSettings, this.onChange, this.onDismiss, composer, M.d_2.V(this.flags | 1));
                return X5.z_2.a;
            }
            default: {
                M.p_2 composer = (M.p_2) obj;
                ((Integer) obj2).getClass();
                BillingListsKt.InvoiceGroupRow(this.chartState, this.formState, this.bondSettings, this.onChange, this.onDismiss, composer, M.d_2.V(this.flags | 1));
                return X5.z_2.a;
            }
        }
    }
}
