/*
 * Adapts one of five composable UI calls to a two-argument function, picked by kind. invoke takes
 * the composer from its first argument and sets the low bit of the stored changed flags. It passes
 * that value through M.d_2.V and calls the chosen function with the stored content and arg, cast
 * to the types that function needs.
 */
package app.onboarding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.search.SearchBondInfo;

import app.util.CommonUiUtils;

import app.report.ui.ReportUiUtils;

import app.bond.card.ReportComposables;

import app.bond.chart.StatusState;

import app.ui.CallbackComposables;

public final class ContentWrapper implements Function2 {
    public final int kind;
    public final Object arg;
    public final int changedFlags;
    public final Object content;

    /**
     * The first int is the changed flags and the second is the kind, so new ContentWrapper(6, 2,
     * a, b) draws BondTypeIcons with 6 | 1 = 7 handed to M.d_2.V.
     */
    public ContentWrapper(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.content = obj;
        this.arg = obj2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        M.p_2 composer = (M.p_2) obj;
        switch (i) {
            case 0:
                int changed = M.d_2.V(this.changedFlags | 1);
                ReportUiUtils.VersionInfoSection((List) this.content, (k6.o_2) this.arg, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int changed2 = M.d_2.V(this.changedFlags | 1);
                ReportUiUtils.ClosableBanner((Function0) this.content, (Y.o_2) this.arg, composer, changed2);
                return Unit.INSTANCE;
            case 2:
                int changed3 = M.d_2.V(this.changedFlags | 1);
                CommonUiUtils.BondTypeIcons((SearchBondInfo) this.content, (Y.l_2) this.arg, composer, changed3);
                return Unit.INSTANCE;
            case 3:
                int changed4 = M.d_2.V(this.changedFlags | 1);
                ReportComposables.StatusIndicator((StatusState) this.content, (Y.o_2) this.arg, composer, changed4);
                return Unit.INSTANCE;
            // Any kind other than 0 to 3 lands here. CallbackContent takes the flags first and the
            // callback last, unlike the other four calls.
            default:
                int flags = M.d_2.V(this.changedFlags | 1);
                Function1 callback = (Function1) this.content;
                CallbackComposables.CallbackContent(flags, composer, (Y.o_2) this.arg, callback);
                return Unit.INSTANCE;
        }
    }
}
