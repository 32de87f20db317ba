/*
 * Two-argument callback that hands its stored values, the first argument and the value of
 * M.d_2.V(1) to one of five drawing functions chosen by kind. The values sit in untyped Object
 * fields and are cast back in invoke, so each kind expects particular types in first, second and
 * third, and a mismatch fails only when invoke runs. The typed constructors fix kind at 0, 4 or 3
 * and put each argument in the slot that branch reads; only the general constructor can produce
 * kinds 1 and 2.
 */
package app.bond.ui;

import app.bond.chart.BondChartViewState;
import app.bond.chart.ChartCallbacks;
import app.bonds.detail.BondCouponItem;
import app.currency.DateFormatter;
import app.currency.NumberFormatter;
import garbevo.settings.UserSettingsViewState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenBlockLambda implements Function2 {
    // Selects which composable body invoke runs.
    public final int kind;
    /**
     * Holds the Function1 that every branch passes on unchanged.
     */
    public final Function1 modifier;
    public final Object third;
    public final Object first;
    public final Object second;
    /**
     * Read as Y.o_2 by kinds 0, 3 and 4, but cast to Y.l_2 by kinds 1 and 2.
     */
    public final Y.o_2 content;

    /**
     * Takes kind from the last parameter; second holds a Function0, which kinds 1 and 2 read back.
     * Kind 1 needs first as BondInListsState and obj2 as NumberFormatter, kind 2 needs
     * UserSettingsViewState and a Function0.
     */
    public ScreenBlockLambda(Object obj, Function0 actionCallback, Function1 booleanCallback, Object obj2, Y.l_2 modifierCompanion, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = actionCallback;
        this.modifier = booleanCallback;
        this.third = obj2;
        this.content = modifierCompanion;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                M.p_2 composer = (M.p_2) obj;
                ((Number) obj2).intValue();
                int compositionKey = M.d_2.V(1);
                // Kind 0 reads second as PriceState, the slot the ListItem constructor fills.
                S3.b_2.a((ListItem) this.first, this.modifier, (PriceState) this.second, (NumberFormatter) this.third, this.content, composer, compositionKey);
                return Unit.INSTANCE;
            case 1:
                M.p_2 composer2 = (M.p_2) obj;
                ((Number) obj2).intValue();
                int compositionKey2 = M.d_2.V(1);
                S3.b_2.g((BondInListsState) this.first, (Function0) this.second, this.modifier, (NumberFormatter) this.third, (Y.l_2) this.content, composer2, compositionKey2);
                return Unit.INSTANCE;
            case 2:
                M.p_2 composer3 = (M.p_2) obj;
                ((Number) obj2).intValue();
                int compositionKey3 = M.d_2.V(1);
                com.google.android.gms.internal.measurement.C1_2.i((UserSettingsViewState) this.first, (Function0) this.second, this.modifier, (Function0) this.third, (Y.l_2) this.content, composer3, compositionKey3);
                return Unit.INSTANCE;
            case 3:
                M.p_2 composer4 = (M.p_2) obj;
                ((Number) obj2).intValue();
                int compositionKey4 = M.d_2.V(1);
                ChartCallbacks chartCallbacks = (ChartCallbacks) this.second;
                BondChartViewState bondChartViewState = (BondChartViewState) this.third;
                Y.o_2 modifier2 = this.content;
                // Argument order differs from the other branches: the key and the first argument
                // come first here.
                w7.a_2.a(compositionKey4, composer4, (DateFormatter) this.first, modifier2, this.modifier, bondChartViewState, chartCallbacks);
                return Unit.INSTANCE;
            default:
                M.p_2 composer5 = (M.p_2) obj;
                ((Number) obj2).intValue();
                int compositionKey5 = M.d_2.V(1);
                DateFormatter dateFormatter = (DateFormatter) this.second;
                Y.o_2 modifier22 = this.content;
                // Kind 4 reads the DateFormatter from second and the NumberFormatter from third,
                // matching the BondCouponItem constructor's placement.
                x.g_2.f((BondCouponItem) this.first, this.modifier, (NumberFormatter) this.third, dateFormatter, modifier22, composer5, compositionKey5);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind 0 and stores priceState in second and the formatter in third.
     */
    public ScreenBlockLambda(ListItem listItem, Function1 booleanCallback, PriceState priceState, NumberFormatter numberFormatter, Y.o_2 modifier2, int i) {
        this.kind = 0;
        this.first = listItem;
        this.modifier = booleanCallback;
        this.second = priceState;
        this.third = numberFormatter;
        this.content = modifier2;
    }

    public ScreenBlockLambda(BondCouponItem bondCouponItem, Function1 booleanCallback, NumberFormatter numberFormatter, DateFormatter dateFormatter, Y.o_2 modifier2, int i) {
        this.kind = 4;
        this.first = bondCouponItem;
        this.modifier = booleanCallback;
        this.third = numberFormatter;
        this.second = dateFormatter;
        this.content = modifier2;
    }

    /**
     * Fixes kind 3; chart callbacks go into second and the view state into third, the slots that
     * branch casts.
     */
    public ScreenBlockLambda(Y.o_2 modifier2, DateFormatter dateFormatter, Function1 booleanCallback, ChartCallbacks chartCallbacks, BondChartViewState bondChartViewState, int i) {
        this.kind = 3;
        this.content = modifier2;
        this.first = dateFormatter;
        this.modifier = booleanCallback;
        this.second = chartCallbacks;
        this.third = bondChartViewState;
    }
}
