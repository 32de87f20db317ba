/*
 * Produces the text for a date header: for index 0 it formats the entry's date in DayMonthYear2
 * style with the context's current locale, and wraps it in a span built from the stored B0.w_2
 * value and valueDate. For any other index it returns null.
 */
package app.bond.chart;

import app.ixmerex.ScheduleEntry;
import app.currency.DateFormatStyle;
import app.currency.DateFormatter;
import app.ui.adviser.AdviserUiUtils;

import android.content.Context;

public final class DateHeaderLambda implements k6.o_2 {
    public final B0.w_2 settings;
    public final long valueDate;
    public final DateFormatter dateFormatter;
    public final ScheduleEntry chartState;
    public final Context context;

    public DateHeaderLambda(B0.w_2 spanStyle, long j, DateFormatter dateFormatter, ScheduleEntry entry, Context context) {
        this.settings = spanStyle;
        this.valueDate = j;
        this.dateFormatter = dateFormatter;
        this.chartState = entry;
        this.context = context;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        // The third argument must be a non-null Number, but its value is unused.
        int index = ((Number) obj).intValue();
        M.p_2 composer = (M.p_2) obj2;
        ((Number) obj3).intValue();
        // Matched by the q(false) before the return, which runs for every index, including those
        // that yield null.
        composer.X(906756788);
        B0.f buildAnnotatedString = null;
        if (index == 0) {
            B0.w_2 spanStyle = this.settings;
            long j = this.valueDate;
            DateFormatter dateFormatter = this.dateFormatter;
            ScheduleEntry entry = this.chartState;
            Context context = this.context;
            B0.c_2 annotatedBuilder = new B0.c_2();
            // valueDate fills the same argument slot that BondLabelLambda fills with a color, and
            // f runs in finally even if formatting throws.
            int pushStyle = annotatedBuilder.g(B0.w_2.a(spanStyle, j, null, 0L, 65534));
            try {
                annotatedBuilder.d(dateFormatter.format(entry.date, DateFormatStyle.DayMonthYear2, AdviserUiUtils.currentLocale(context)));
            } finally {
                annotatedBuilder.f(pushStyle);
            }
            buildAnnotatedString = annotatedBuilder.h();
        }
        composer.q(false);
        return buildAnnotatedString;
    }
}
