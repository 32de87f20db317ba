/*
 * Two-argument callback that re-invokes LazyCardItems.ShowCardList with thirteen values captured
 * at construction plus two flag words, taking only the composer from its caller. The constructor's
 * parameter order matches the call's argument order one to one, so adding or moving a parameter
 * means changing both places together.
 */
package app.bonds.detail;

import java.util.List;

import app.bond.card.LazyCardItems;
import app.bond.chart.BondChartViewState;
import app.bond.chart.TransformCollector;
import app.ixmerex.CardBondInfo;
import app.ixmerex.CardListState;
import app.currency.DateFormatter;
import app.currency.PriceFormatter;
import bond.model.IxmeRexOptions;
import bond.model.BrokerType;

import M.d_2;
import M.p_2;

import k6.k_2;
import k6.n_2;

public final class ScheduleTableComposable implements n_2 {
    public final List $items;
    public final CardBondInfo $bondInfo;
    public final IxmeRexOptions $options;
    public final CardListState $state;
    public final k_2 $onExpand;
    public final k_2 $onCollapse;
    public final PriceFormatter $formatter;
    public final DateFormatter $dateFormatter;
    public final TransformCollector $transformer;
    public final BondChartViewState $chartState;
    public final boolean $pastShown;
    public final BrokerType $brokerType;
    public final Y.l_2 $modifier;
    /**
     * Two separate flag words are kept because ShowCardList takes two trailing ints after the
     * composer.
     */
    public final int $$changed;
    public final int $$changed1;

    public ScheduleTableComposable(List items, CardBondInfo bondInfo, IxmeRexOptions options, CardListState cardListState,
            k_2 onExpand, k_2 onCollapse,
            PriceFormatter priceFormatter, DateFormatter dateFormatter, TransformCollector transformer,
            BondChartViewState bondChartViewState, boolean z, BrokerType brokerType,
            Y.l_2 modifierCompanion, int i, int i2) {
        this.$items = items;
        this.$bondInfo = bondInfo;
        this.$options = options;
        this.$state = cardListState;
        this.$onExpand = onExpand;
        this.$onCollapse = onCollapse;
        this.$formatter = priceFormatter;
        this.$dateFormatter = dateFormatter;
        this.$transformer = transformer;
        this.$chartState = bondChartViewState;
        // Boolean passed through as ShowCardList's eleventh argument, between the chart state and
        // the broker type.
        this.$pastShown = z;
        this.$brokerType = brokerType;
        this.$modifier = modifierCompanion;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Integer) obj2).getClass();
        // Only the first flag word gets bit 0 set (for example 8 becomes 9); the second goes
        // through d_2.V unchanged.
        int iV = d_2.V(this.$$changed | 1);
        int iV2 = d_2.V(this.$$changed1);
        // Argument order here must mirror the fields; the composer sits after the modifier and
        // before both converted flags.
        LazyCardItems.ShowCardList(this.$items, this.$bondInfo, this.$options, this.$state,
                this.$onExpand, this.$onCollapse, this.$formatter, this.$dateFormatter,
                this.$transformer, this.$chartState, this.$pastShown, this.$brokerType,
                this.$modifier, composer, iV, iV2);
        return X5.z_2.a;
    }
}
