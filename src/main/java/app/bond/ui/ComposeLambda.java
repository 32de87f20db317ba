/*
 * Recomposition entry point that re-invokes one of four section composables with arguments
 * captured at construction, chosen by kind. The fields are untyped holders. Kind 0 calls
 * volumeSection, kind 1 listCardItem, kind 2 datePeriod and any other kind chartSection, each
 * casting first to fifth to the types that call needs. The incoming integer is unboxed but not
 * used; the changed value passed on is always derived from the stored flags.
 */
package app.bond.ui;

import app.bond.chart.BondChartViewState;
import app.bond.chart.ChartConfig;
import app.bond.ui2.IxmeRexComposables;
import app.bond.ui3.IxmeRexLayouts;
import app.calendar.CalendarDate;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.composition.Modifier2;
import app.composition.ModifierCompanion;
import app.currency.DateFormatter;
import app.currency.NumberFormatter;
import app.currency.ResourceFormat;
import app.date.DateMath;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerKt;
import app.search.SearchBondInfo;
import app.search.SearchOptions;
import signin.SignInScreens;
import bond.model.IxmeRexOptions;
import bond.model.BondList;
import bond.model.LiveQuoteVolume;

public final class ComposeLambda
implements Function2 {
    /**
     * Selects the branch in invoke; the seven-argument constructor takes it as given, while the
     * typed constructor fixes it at 1.
     */
    public final int kind;
    /**
     * Base flags for the composable call; invoke ORs in 1 before updateChangedFlags, so bit 0 is
     * always set on its input, e.g. flags = 4 gives it 5.
     */
    public final int flags;
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * A mismatch between what is stored here and what the chosen kind casts to surfaces as a
     * ClassCastException when invoke runs, not at construction.
     */
    public ComposeLambda(Object first, Object second, Object third, Object fourth, Modifier2 fifth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
    }

    /**
     * Typed form for the list card item: the parameter types match the casts made by kind 1
     * exactly.
     */
    public ComposeLambda(SearchBondInfo first, NumberFormatter second, IxmeRexOptions third, SearchOptions fourth, BondList fifth, int flags) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int changed = ComposerKt.updateChangedFlags(this.flags | 1);
                LiveQuoteVolume liveQuoteVolume = (LiveQuoteVolume)this.first;
                Function1 booleanCallback = (Function1)this.fourth;
                ModifierCompanion modifierCompanion = (ModifierCompanion)this.fifth;
                DateMath.volumeSection(liveQuoteVolume, (NumberFormatter)this.second, (Function0)this.third, booleanCallback, modifierCompanion, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer)object;
                ((Integer)object2).intValue();
                int changed = ComposerKt.updateChangedFlags(this.flags | 1);
                SearchOptions searchOptions = (SearchOptions)this.fourth;
                BondList bondList = (BondList)this.fifth;
                IxmeRexLayouts.listCardItem((SearchBondInfo)this.first, (NumberFormatter)this.second, (IxmeRexOptions)this.third, searchOptions, bondList, composer2, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer)object;
                ((Integer)object2).intValue();
                int changed = ComposerKt.updateChangedFlags(this.flags | 1);
                CalendarDate calendarDate = (CalendarDate)this.first;
                ResourceFormat resourceFormat = (ResourceFormat)this.third;
                DateFormatter dateFormatter = (DateFormatter)this.fourth;
                ModifierCompanion modifierCompanion = (ModifierCompanion)this.fifth;
                IxmeRexComposables.datePeriod(calendarDate, (CalendarDate)this.second, resourceFormat, dateFormatter, modifierCompanion, composer3, changed);
                return Unit.INSTANCE;
            }
        }
        // Reached for every kind other than 0, 1 and 2. chartSection takes its arguments in a
        // different order from the other calls: the changed value and composer first, then third,
        // fifth, fourth, second and first.
        Composer composer4 = (Composer)object;
        ((Integer)object2).intValue();
        int changed = ComposerKt.updateChangedFlags(this.flags | 1);
        BondChartViewState bondChartViewState = (BondChartViewState)this.first;
        Function1 booleanCallback = (Function1)this.fourth;
        Modifier2 modifier2 = (Modifier2)this.fifth;
        ChartConfig chartConfig = (ChartConfig)this.second;
        SignInScreens.chartSection(changed, composer4, (DateFormatter)this.third, modifier2, booleanCallback, chartConfig, bondChartViewState);
        return Unit.INSTANCE;
    }
}
