/*
 * Captures an app.ixmerex.ScheduleEntry, a ListTab, a PriceFormatter, a Y.o_2 value and an int.
 * When invoked, it forwards them to PrimaryAmountRow or SecondaryAmountRow, depending on branch,
 * followed by the composer and the flags with bit 0 set.
 */
package app.bond.chart;

import app.ixmerex.ScheduleEntry;
import app.bond.card.BillingListsKt;
import app.currency.PriceFormatter;

public final class BondChartRowLambda implements k6.n_2 {
    public final int branch;
    public final ScheduleEntry chartState;
    public final ListTab formState;
    public final PriceFormatter bondSettings;
    public final Y.o_2 onChange;
    public final int flags;

    public BondChartRowLambda(ScheduleEntry entry, ListTab listTab, PriceFormatter priceFormatter, Y.o_2 modifier, int i, int branch) {
        this.branch = branch;
        this.chartState = entry;
        this.formState = listTab;
        this.bondSettings = priceFormatter;
        this.onChange = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // branch 0 selects PrimaryAmountRow; every other value falls to the default,
        // SecondaryAmountRow.
        switch (this.branch) {
            case 0: {
                // The second argument is only cast to Integer, and a null or non-Integer value
                // throws.
                M.p_2 composer = (M.p_2) obj;
                ((Integer) obj2).getClass();
                BillingListsKt.PrimaryAmountRow(this.chartState, this.formState, this.bondSettings, this.onChange, composer, M.d_2.V(this.flags | 1));
                return X5.z_2.a;
            }
            default: {
                M.p_2 composer = (M.p_2) obj;
                ((Integer) obj2).getClass();
                BillingListsKt.SecondaryAmountRow(this.chartState, this.formState, this.bondSettings, this.onChange, composer, M.d_2.V(this.flags | 1));
                return X5.z_2.a;
            }
        }
    }
}
