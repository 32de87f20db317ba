/*
 * Routes one invoke to one of sixteen UI functions chosen by index, passing the two stored
 * objects, the composer and a value from M.d_2.V, then returns Unit. The stored objects are plain
 * Object and are cast only inside the chosen case, so the pairing of an index with its argument
 * types is checked only when invoke runs. Index 15 and every value outside 0–14 reach the default,
 * which calls SignInScreens.SignInRoute.
 */
package app.events;

import app.ui.card.OptionType;
import app.ixmerex.IxmeRexViewModel;
import app.ixmerex.ItemKind;
import app.coupons.CouponFrequency;
import app.bond.ui.ListingViewState;
import app.listing.PortfolioReportHint;
import app.login.LoginViewModel;
import app.bonds.detail.ScheduleMatrixHeaderItem;
import app.bonds.detail.ScheduleTableEmptyItem;
import app.search.SearchScreenKt;
import app.ui.bond.IxmeRexScreenKt;
import app.search.SearchViewModel;
import signin.SignInScreens;
import app.bond.card.BillingListsKt;
import app.bond.card.IxmeRexRatingsUi;
import app.bond.card.BondInfoKt;
import app.bond.card.BrokerItemKt;
import app.bond.card.ReportComposables;
import app.ui.ScheduleTableEmptyRenderer;

import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.W1_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelegatingLambda implements Function2 {
    public final Object first;
    public final Object second;
    public final int index;

    /**
     * i2 selects the case. obj and obj2 become the first and second arguments that every case
     * passes on, in that order.
     */
    public DelegatingLambda(int i, int i2, Object obj, Object obj2) {
        this.index = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        M.p_2 composer = (M.p_2) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0: {
                int flags = M.d_2.V(1);
                // A wrong pairing fails at the cast. For example, index 0 with a first object that
                // is not a SearchViewModel throws ClassCastException here, before SearchScreen
                // runs. A null passes the cast unchanged.
                SearchScreenKt.SearchScreen((SearchViewModel) this.first, (Modifier) this.second, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = M.d_2.V(1);
                // Cases 1, 2, 8 and 14 take a callback in one of the two slots rather than a view
                // state or modifier, so the caller must put it in the matching position.
                app.chips.ChipGroups.render((Function0) this.first, (Function1) this.second, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = M.d_2.V(1);
                app.util.CommonUiUtils.BondFilterMenu((ListingViewState) this.first, (Function1) this.second, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                int flags = M.d_2.V(1);
                app.report.ui.ReportUiUtils.PortfolioReportHintRow((PortfolioReportHint) this.first, (Y.o_2) this.second, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                int flags = M.d_2.V(1);
                app.bond.ui3.IxmeRexLayouts.PutCallSwitch((OptionType) this.first, (Y.o_2) this.second, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                int flags = M.d_2.V(1);
                IxmeRexScreenKt.IxmeRexScreen((IxmeRexViewModel) this.first, (Modifier) this.second, composer, flags);
                return Unit.INSTANCE;
            }
            case 6: {
                int flags = M.d_2.V(1);
                // As the second object, cases 6 and 9 and the default take a Y.l_2, cases 0 and 5
                // take an androidx Modifier, and cases 3, 4, 7 and 10–14 take a Y.o_2.
                BondInfoKt.showStatus((CouponFrequency) this.first, (Y.l_2) this.second, composer, flags);
                return Unit.INSTANCE;
            }
            case 7: {
                int flags = M.d_2.V(1);
                BrokerItemKt.BondTypeRow((app.bonds.BondChart) this.first, (Y.o_2) this.second, composer, flags);
                return Unit.INSTANCE;
            }
            case 8: {
                // Cases 8 and 11 pass M.d_2.V(49); every other case passes M.d_2.V(1).
                int flags = M.d_2.V(49);
                BrokerItemKt.InfoDialog((String) this.first, (Function0) this.second, composer, flags);
                return Unit.INSTANCE;
            }
            case 9: {
                int flags = M.d_2.V(1);
                IxmeRexRatingsUi.renderAgencyNames((List) this.first, (Y.l_2) this.second, composer, flags);
                return Unit.INSTANCE;
            }
            case 10: {
                int flags = M.d_2.V(1);
                ReportComposables.ItemLegend((ScheduleMatrixHeaderItem) this.first, (Y.o_2) this.second, composer, flags);
                return Unit.INSTANCE;
            }
            case 11: {
                int flags = M.d_2.V(49);
                ReportComposables.MaturityLabel((ItemKind) this.first, (Y.o_2) this.second, composer, flags);
                return Unit.INSTANCE;
            }
            case 12: {
                int flags = M.d_2.V(1);
                BillingListsKt.ActionButtonRow((k6.o_2) this.first, (Y.o_2) this.second, composer, flags);
                return Unit.INSTANCE;
            }
            case 13: {
                int flags = M.d_2.V(1);
                ScheduleTableEmptyRenderer.render((ScheduleTableEmptyItem) this.first, (Y.o_2) this.second, composer, flags);
                return Unit.INSTANCE;
            }
            case 14: {
                int flags = M.d_2.V(1);
                SignInScreens.SignInButton((Function0) this.first, (Y.o_2) this.second, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = M.d_2.V(1);
                SignInScreens.SignInRoute((LoginViewModel) this.first, (Y.l_2) this.second, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
