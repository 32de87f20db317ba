/*
 * Stores a bond's info, a price formatter, a date formatter, a date, a modifier and a changed
 * value, and on invoke forwards all of them unchanged to one IxmeRexComposables function:
 * BondInfoSection for variant 0 and PriceRow for any other variant. Both branches cast the first
 * argument to M.p_2 for the composer position and derive the flags the same way. The variant is
 * fixed by the constructor's last parameter, so one instance always renders the same function.
 */
package app.ui.card;

import app.bond.ui2.IxmeRexComposables;
import app.currency.DateFormatter;
import app.currency.PriceFormatter;
import app.search.SearchBondInfo;
import app.time.CalendarDate;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable lambda that renders the dated info section (variant 0) or the price row.
public final class BondInfoDateContent implements Function2 {
    public final int variant;
    public final SearchBondInfo bondInfo;
    public final PriceFormatter priceFormatter;
    public final DateFormatter dateFormatter;
    public final CalendarDate date;
    public final Y.l_2 modifier;
    public final int changed;

    /**
     * The sixth parameter becomes changed and the seventh becomes variant, so callers pass the
     * changed value before the variant.
     */
    public BondInfoDateContent(SearchBondInfo searchBondInfo, PriceFormatter priceFormatter, DateFormatter dateFormatter, CalendarDate calendarDate, Y.l_2 companion, int i, int i2) {
        this.variant = i2;
        this.bondInfo = searchBondInfo;
        this.priceFormatter = priceFormatter;
        this.dateFormatter = dateFormatter;
        this.date = calendarDate;
        this.modifier = companion;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                M.p_2 composer = (M.p_2) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set before M.d_2.V, so a stored changed of 4 arrives as 5 and a stored
                // 5 stays 5.
                int iChangedFlags = M.d_2.V(this.changed | 1);
                DateFormatter dateFormatter = this.dateFormatter;
                CalendarDate calendarDate = this.date;
                Y.l_2 companion = this.modifier;
                IxmeRexComposables.BondInfoSection(this.bondInfo, this.priceFormatter, dateFormatter, calendarDate, companion, composer, iChangedFlags);
                return Unit.INSTANCE;
            // Any variant other than 0, negative values included, lands here.
            default:
                M.p_2 composer2 = (M.p_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags2 = M.d_2.V(this.changed | 1);
                DateFormatter dateFormatter2 = this.dateFormatter;
                CalendarDate calendarDate2 = this.date;
                Y.l_2 companion2 = this.modifier;
                IxmeRexComposables.PriceRow(this.bondInfo, this.priceFormatter, dateFormatter2, calendarDate2, companion2, composer2, iChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
