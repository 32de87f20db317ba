package app.bond.chart;

import app.bond.card.BondInfoKt;
import app.bond.card.IxmeRexContent;
import app.ixmerex.CardBondInfo;
import app.currency.PriceFormatter;

/**
 * Composable lambda that renders bond info with one of two layouts, chosen by {@code branch}.
 */
public final class ChartHeaderLambda implements k6.n_2 {
    public final int branch;
    public final CardBondInfo settings;
    public final PriceFormatter context;
    /**
     * Field context holds the PriceFormatter and settings holds the CardBondInfo, as passed to the
     * constructor.
     */
    public final Y.l_2 chartState;
    public final int flags;

    public ChartHeaderLambda(CardBondInfo cardBondInfo, PriceFormatter priceFormatter, Y.l_2 modifierCompanion, int i, int branch) {
        this.branch = branch;
        this.settings = cardBondInfo;
        this.context = priceFormatter;
        this.chartState = modifierCompanion;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Branch 0 shows the amount through BondInfoKt, and any other value shows the price row
        // through IxmeRexContent.
        int branch = this.branch;
        M.p_2 composer = (M.p_2) obj;
        ((Integer) obj2).getClass();
        switch (branch) {
            case 0:
                // Bit 0 of flags is set before M.d_2.V in both branches.
                BondInfoKt.showAmount(this.settings, this.context, this.chartState, composer, M.d_2.V(this.flags | 1));
                return X5.z_2.a;
            default:
                IxmeRexContent.showPriceRow(this.settings, this.context, this.chartState, composer, M.d_2.V(this.flags | 1));
                return X5.z_2.a;
        }
    }
}
