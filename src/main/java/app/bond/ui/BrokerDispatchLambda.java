/*
 * Restart lambda for several list and card composables: it stores up to three positional arguments
 * plus a modifier and, when invoked with a composer, calls the composable chosen by kind with
 * those arguments. The fields are typed as Object, so each case casts them to what its target
 * expects. A kind paired with arguments of the wrong types fails with a ClassCastException at
 * those casts. Kinds 0 to 3 need the modifier to be the ModifierCompanion instance itself, while
 * kinds 4 and up accept any Modifier.
 */
package app.bond.ui;

import kotlin.Unit;
import app.bond.ui2.IxmeRexComposables;
import carditems.AmountItemUi;
import carditems.MarketItemUi;
import carditems.ProspectItemUi;
import carditems.RatingsItemUi;
import carditems.ScheduleItemUi;
import app.bond.ui3.IxmeRexLayouts;
import app.bond.ui3.TextComposables;
import app.currency.DateFormatter;
import app.currency.NumberFormatter;
import app.bonds.detail.AmountInListItem;
import app.bonds.detail.BondMarketItem;
import app.bonds.detail.BondProspectItem;
import app.bonds.detail.BondRatingsItem;
import app.bonds.detail.ScheduleFutureRecordItem;
import app.bonds.detail.SchedulePastRecordItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import bond.model.BondList;
import model.MarketData;
import model.NamedItem;
import modifier.Modifier;
import app.composition.ModifierCompanion;
import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;
import search.SearchEntry;

public final class BrokerDispatchLambda implements Function2 {
    /**
     * Values 0 to 8 each pick one composable; any other value falls to the future schedule record.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Stored as a plain Modifier but cast to ModifierCompanion for kinds 0 to 3, so those kinds
     * only work with the companion object.
     */
    public final Modifier style;

    /**
     * The flags argument is not stored; each case passes its own constant to ChangedFlags.update
     * instead.
     */
    public BrokerDispatchLambda(Object first, Object second, Object third, Modifier style, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The kind selects which composable is re-invoked.
        switch (this.kind) {
            // Search card: first is a SearchEntry, second a Function0, third a Function1. It is
            // the only case that passes 49 rather than 1 to ChangedFlags.update.
            case 0: {
                Composer composer = (Composer) obj;
                int i = ChangedFlags.update(49);
                SearchEntry first = (SearchEntry) this.first;
                Function1 third = (Function1) this.third;
                ModifierCompanion style = (ModifierCompanion) this.style;
                IxmeRexComposables.SearchEntryCard(first, (Function0) this.second, third, style, composer, i);
                return Unit.INSTANCE;
            }
            // List section: first must be an ArrayList, not just any List, or the cast fails.
            case 1: {
                Composer composer = (Composer) obj;
                int i = ChangedFlags.update(1);
                ArrayList first = (ArrayList) this.first;
                Function1 third = (Function1) this.third;
                ModifierCompanion style = (ModifierCompanion) this.style;
                IxmeRexLayouts.ListSection(first, (Function0) this.second, third, style, composer, i);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int i = ChangedFlags.update(1);
                Function1 third = (Function1) this.third;
                ModifierCompanion style = (ModifierCompanion) this.style;
                TextComposables.NamedItemRow((NamedItem) this.first, (Function0) this.second, third, style, composer, i);
                return Unit.INSTANCE;
            }
            // Bond list card, with the same argument order as the search and named-item cases.
            case 3: {
                Composer composer = (Composer) obj;
                int i = ChangedFlags.update(1);
                Function1 third = (Function1) this.third;
                ModifierCompanion style = (ModifierCompanion) this.style;
                IxmeRexComposables.BondListCard((BondList) this.first, (Function0) this.second, third, style, composer, i);
                return Unit.INSTANCE;
            }
            // From here on the cases pass style straight through without casting it to the
            // companion.
            case 4: {
                Composer composer = (Composer) obj;
                int i = ChangedFlags.update(1);
                NumberFormatter third = (NumberFormatter) this.third;
                Modifier style = this.style;
                AmountItemUi.AmountInList((AmountInListItem) this.first, (MarketData) this.second, third, style, composer, i);
                return Unit.INSTANCE;
            }
            // Bond market entry: the formatter comes second and the market data third, the reverse
            // of the amount case above.
            case 5: {
                Composer composer = (Composer) obj;
                int i = ChangedFlags.update(1);
                MarketData third = (MarketData) this.third;
                Modifier style = this.style;
                MarketItemUi.BondMarket((BondMarketItem) this.first, (NumberFormatter) this.second, third, style, composer, i);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                int i = ChangedFlags.update(1);
                DateFormatter third = (DateFormatter) this.third;
                Modifier style = this.style;
                ProspectItemUi.BondProspect((BondProspectItem) this.first, (NumberFormatter) this.second, third, style, composer, i);
                return Unit.INSTANCE;
            }
            // Ratings entry: second is a DateFormatter and third a Function1, unlike the other
            // detail cases, which take two formatters.
            case 7: {
                Composer composer = (Composer) obj;
                int i = ChangedFlags.update(1);
                Function1 third = (Function1) this.third;
                Modifier style = this.style;
                RatingsItemUi.BondRatings((BondRatingsItem) this.first, (DateFormatter) this.second, third, style, composer, i);
                return Unit.INSTANCE;
            }
            // Past and future schedule records take the same argument types and differ only in the
            // item type and the composable called.
            case 8: {
                Composer composer = (Composer) obj;
                int i = ChangedFlags.update(1);
                DateFormatter third = (DateFormatter) this.third;
                Modifier style = this.style;
                ScheduleItemUi.SchedulePastRecord((SchedulePastRecordItem) this.first, (NumberFormatter) this.second, third, style, composer, i);
                return Unit.INSTANCE;
            }
            // Also catches every kind above 8, so an unknown kind renders as a future schedule
            // record if the casts succeed.
            default: {
                Composer composer = (Composer) obj;
                int i = ChangedFlags.update(1);
                DateFormatter third = (DateFormatter) this.third;
                Modifier style = this.style;
                ScheduleItemUi.ScheduleFutureRecord((ScheduleFutureRecordItem) this.first, (NumberFormatter) this.second, third, style, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
