/*
 * Captures a bond.model.ScheduleEntry, a CardBondInfo, a PriceFormatter, a Y.l_2 value and an int,
 * and forwards them to one of two BondInfoKt functions on each call, followed by the composer and
 * the flags with bit 0 set. The field names do not match their contents: context holds the
 * PriceFormatter.
 */
package app.bond.chart;

import bond.model.ScheduleEntry;
import app.ixmerex.CardBondInfo;
import app.bond.card.BondInfoKt;
import app.currency.PriceFormatter;

public final class ChartLegendLambda implements k6.n_2 {
    public final int branch;
    public final ScheduleEntry bondSettings;
    public final CardBondInfo settings;
    public final PriceFormatter context;
    public final Y.l_2 chartState;
    public final int flags;

    public ChartLegendLambda(ScheduleEntry entry, CardBondInfo cardBondInfo, PriceFormatter priceFormatter, Y.l_2 modifierCompanion, int i, int branch) {
        this.branch = branch;
        this.bondSettings = entry;
        this.settings = cardBondInfo;
        this.context = priceFormatter;
        this.chartState = modifierCompanion;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Branch 0 selects showYieldDetail; every other value selects showPriceDetail.
        switch (this.branch) {
            case 0: {
                // The second argument is cast to Integer and not otherwise read, so null throws
                // here.
                M.p_2 composer = (M.p_2) obj;
                ((Integer) obj2).getClass();
                BondInfoKt.showYieldDetail(this.bondSettings, this.settings, this.context, this.chartState, composer, M.d_2.V(this.flags | 1));
                return X5.z_2.a;
            }
            default: {
                M.p_2 composer = (M.p_2) obj;
                ((Integer) obj2).getClass();
                BondInfoKt.showPriceDetail(this.bondSettings, this.settings, this.context, this.chartState, composer, M.d_2.V(this.flags | 1));
                return X5.z_2.a;
            }
        }
    }
}
