/*
 * Builds the text for one cell of a bond option row, selected by the index passed to f, and
 * returns it as the result of the builder's h(). The index picks which OptionInfo field to show.
 * Each value present is formatted by the PriceFormatter with the current locale of the context and
 * appended inside a style whose index from g is handed back to f in a finally block. A missing
 * value is replaced by a placeholder in its own style. Within one call, composer.X and
 * composer.q(false) calls come in pairs around the work.
 */
package app.bond.chart;

import app.ixmerex.ItemKind;
import app.ixmerex.OptionInfo;
import app.colors.EventColors;
import app.currency.Amount;
import app.currency.CallOption;
import app.currency.DurationSource;
import app.currency.MaturityFilter;
import app.currency.PriceFormatter;
import app.currency.PriceSource;
import app.currency.PutType;
import app.currency.ResourceString;
import app.currency.SpreadSource;
import app.currency.YieldSource;
import app.ui.adviser.AdviserUiUtils;
import bond.model.EventKind;
import bond.model.ScheduleEntry;

import android.content.Context;

public final class BondLabelLambda implements k6.o_2 {
    public final OptionInfo bondData;
    public final ListTab labelKind;
    public final PriceFormatter priceFormatter;
    public final Context context;
    public final boolean isEnabled;
    public final ScheduleEntry priceData;
    public final B0.w_2 textStyle;
    /**
     * Both longs go into the same argument slot of B0.w_2.a that case 0 fills with its color.
     * expandedWidth styles a formatted value, and collapsedWidth styles the placeholder.
     */
    public final long expandedWidth;
    public final long collapsedWidth;

    public BondLabelLambda(OptionInfo optionInfo, ListTab listTab, PriceFormatter priceFormatter, Context context, boolean z, ScheduleEntry entry, B0.w_2 spanStyle, long j, long j2) {
        this.bondData = optionInfo;
        this.labelKind = listTab;
        this.priceFormatter = priceFormatter;
        this.context = context;
        this.isEnabled = z;
        this.priceData = entry;
        this.textStyle = spanStyle;
        this.expandedWidth = j;
        this.collapsedWidth = j2;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        // The third argument must be a non-null Number, but its value is discarded.
        int index = ((Number) obj).intValue();
        M.p_2 composer = (M.p_2) obj2;
        ((Number) obj3).intValue();
        // Paired with the q(false) just before the return, which also runs for indices that
        // produce null.
        composer.X(1551885323);
        OptionInfo optionInfo = this.bondData;
        PriceFormatter priceFormatter = this.priceFormatter;
        Context context = this.context;
        // str is shared by all cases and starts null on each call, so an absent source value
        // reaches the placeholder branch.
        String str = null;
        Object result = null;
        switch (index) {
            case 0: {
                ItemKind itemKind = optionInfo.title;
                // Ordinal 0 of labelKind takes field B of composer.k(K.j0_2.a). Ordinal 1 takes
                // the color of the option's kind and falls back to that same B when the kind is
                // null.
                int ordinal = this.labelKind.ordinal();
                long color;
                if (ordinal == 0) {
                    composer.X(1912185135);
                    color = ((K.h0_2) composer.k(K.j0_2.a)).B;
                    composer.q(false);
                } else {
                    // Any labelKind ordinal other than 0 or 1 ends in the exception returned by
                    // q7.f.e.
                    if (ordinal != 1) {
                        throw q7.f.e(1912175574, composer, false);
                    }
                    composer.X(-852013261);
                    composer.X(1912179494);
                    e0.s_2 kindColor;
                    if (itemKind == null) {
                        kindColor = null;
                    } else {
                        composer.X(1344821109);
                        int ordinal2 = itemKind.ordinal();
                        long value;
                        // Ordinal 0 uses the Call event color, 1 the Put event color, and 2 a
                        // fixed packed color. Any other ordinal throws B1.p_2.
                        if (ordinal2 != 0) {
                            if (ordinal2 != 1) {
                                if (ordinal2 != 2) {
                                    throw new B1.p_2();
                                }
                                value = e0.G.d(4282413311L);
                            } else {
                                value = EventColors.colorOf(EventKind.Put);
                            }
                        } else {
                            value = EventColors.colorOf(EventKind.Call);
                        }
                        composer.q(false);
                        kindColor = new e0.s_2(value);
                    }
                    composer.q(false);
                    color = kindColor == null ? ((K.h0_2) composer.k(K.j0_2.a)).B : kindColor.a;
                    composer.q(false);
                }
                // A null price leaves priceText null, so the trailing price span is skipped and
                // only the kind label is shown.
                Double price = optionInfo.price;
                String priceText;
                if (price != null) {
                    priceText = priceFormatter.formatOrDash(price.doubleValue(), PriceSource.INSTANCE, AdviserUiUtils.currentLocale(context));
                } else {
                    priceText = null;
                }
                B0.c_2 annotatedBuilder = new B0.c_2();
                B0.w_2 spanStyle = this.textStyle;
                // The label span passes G0.u_2.w as well as the color, while the price span below
                // passes only the color. f runs in finally even if resolve throws.
                int pushStyle = annotatedBuilder.g(B0.w_2.a(spanStyle, color, G0.u_2.w, 0L, 65530));
                try {
                    if (itemKind != null) {
                        int ordinal3 = itemKind.ordinal();
                        ResourceString resource;
                        if (ordinal3 == 0) {
                            resource = CallOption.INSTANCE;
                        } else if (ordinal3 == 1) {
                            resource = PutType.INSTANCE;
                        } else {
                            if (ordinal3 != 2) {
                                throw new B1.p_2();
                            }
                            resource = MaturityFilter.INSTANCE;
                        }
                        str = resource.resolve(context);
                    }
                    // A null kind appends an empty string, so the label span is still opened and
                    // closed.
                    if (str == null) {
                        str = "";
                    }
                    annotatedBuilder.d(str);
                } finally {
                    annotatedBuilder.f(pushStyle);
                }
                if (priceText != null) {
                    int pushStyle2 = annotatedBuilder.g(B0.w_2.a(spanStyle, color, null, 0L, 65534));
                    try {
                        // A non-breaking space joins the label and the price. For example, a Call
                        // with price 101.5 yields the CallOption text, the space, then
                        // formatOrDash's text for 101.5.
                        annotatedBuilder.d("\u00a0");
                        annotatedBuilder.d(priceText);
                    } finally {
                        annotatedBuilder.f(pushStyle2);
                    }
                }
                result = annotatedBuilder.h();
                break;
            }
            case 1: {
                // Cases 1 to 3 share one shape, each with its own source object: yield uses
                // YieldSource, spread SpreadSource and duration DurationSource. A null number
                // shows a lone em dash in the collapsedWidth style.
                Number yieldValue = optionInfo.yieldValue;
                if (yieldValue != null) {
                    str = priceFormatter.formatOrDash(yieldValue.doubleValue(), YieldSource.INSTANCE, AdviserUiUtils.currentLocale(context));
                }
                B0.c_2 annotatedBuilder = new B0.c_2();
                B0.w_2 spanStyle = this.textStyle;
                if (str != null) {
                    int pushStyle = annotatedBuilder.g(B0.w_2.a(spanStyle, this.expandedWidth, null, 0L, 65534));
                    try {
                        annotatedBuilder.d(str);
                    } finally {
                        annotatedBuilder.f(pushStyle);
                    }
                } else {
                    int pushStyle = annotatedBuilder.g(B0.w_2.a(spanStyle, this.collapsedWidth, null, 0L, 65534));
                    try {
                        annotatedBuilder.d("\u2014");
                    } finally {
                        annotatedBuilder.f(pushStyle);
                    }
                }
                result = annotatedBuilder.h();
                break;
            }
            case 2: {
                Number spread = optionInfo.spread;
                if (spread != null) {
                    str = priceFormatter.formatOrDash(spread.doubleValue(), SpreadSource.INSTANCE, AdviserUiUtils.currentLocale(context));
                }
                B0.c_2 annotatedBuilder = new B0.c_2();
                B0.w_2 spanStyle = this.textStyle;
                if (str != null) {
                    int pushStyle = annotatedBuilder.g(B0.w_2.a(spanStyle, this.expandedWidth, null, 0L, 65534));
                    try {
                        annotatedBuilder.d(str);
                    } finally {
                        annotatedBuilder.f(pushStyle);
                    }
                } else {
                    int pushStyle = annotatedBuilder.g(B0.w_2.a(spanStyle, this.collapsedWidth, null, 0L, 65534));
                    try {
                        annotatedBuilder.d("\u2014");
                    } finally {
                        annotatedBuilder.f(pushStyle);
                    }
                }
                result = annotatedBuilder.h();
                break;
            }
            case 3: {
                Number duration = optionInfo.duration;
                if (duration != null) {
                    str = priceFormatter.formatOrDash(duration.doubleValue(), DurationSource.INSTANCE, AdviserUiUtils.currentLocale(context));
                }
                B0.c_2 annotatedBuilder = new B0.c_2();
                B0.w_2 spanStyle = this.textStyle;
                if (str != null) {
                    int pushStyle = annotatedBuilder.g(B0.w_2.a(spanStyle, this.expandedWidth, null, 0L, 65534));
                    try {
                        annotatedBuilder.d(str);
                    } finally {
                        annotatedBuilder.f(pushStyle);
                    }
                } else {
                    int pushStyle = annotatedBuilder.g(B0.w_2.a(spanStyle, this.collapsedWidth, null, 0L, 65534));
                    try {
                        annotatedBuilder.d("\u2014");
                    } finally {
                        annotatedBuilder.f(pushStyle);
                    }
                }
                result = annotatedBuilder.h();
                break;
            }
            case 5: {
                // The amount is shown only when isEnabled is true, priceData is non-null and
                // redemptionAmount is non-null. Otherwise the cell holds a single non-breaking
                // space rather than the em dash of cases 1 to 3.
                ScheduleEntry entry = isEnabled ? priceData : null;
                Number amount;
                if (entry != null) {
                    amount = entry.redemptionAmount;
                } else {
                    amount = null;
                }
                if (amount != null) {
                    // A new Amount(null) is created on each call as the format source, unlike the
                    // shared singleton sources used above.
                    str = priceFormatter.formatOrDash(amount.doubleValue(), new Amount(null), AdviserUiUtils.currentLocale(context));
                }
                B0.c_2 annotatedBuilder = new B0.c_2();
                B0.w_2 spanStyle = this.textStyle;
                if (str != null) {
                    int pushStyle = annotatedBuilder.g(B0.w_2.a(spanStyle, this.expandedWidth, null, 0L, 65534));
                    try {
                        annotatedBuilder.d(str);
                    } finally {
                        annotatedBuilder.f(pushStyle);
                    }
                } else {
                    int pushStyle = annotatedBuilder.g(B0.w_2.a(spanStyle, this.collapsedWidth, null, 0L, 65534));
                    try {
                        annotatedBuilder.d("\u00a0");
                    } finally {
                        annotatedBuilder.f(pushStyle);
                    }
                }
                result = annotatedBuilder.h();
                break;
            }
            // Index 4 and any value outside 0 to 5 leave result null.
            default:
                break;
        }
        composer.q(false);
        return result;
    }
}
