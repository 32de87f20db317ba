/*
 * Builds a regex that matches every character other than an ASCII digit, the format's decimal
 * separator or a minus sign, and caches it in the shared map NumberFormatter.decimalCache.
 */
package app.currency;

import android.icu.text.DecimalFormat;
import android.icu.text.DecimalFormatSymbols;
import android.icu.text.NumberFormat;

import java.util.HashMap;

import app.bonds.util.NumberFormatUtils;
import kotlin.collections.SetsKt;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

public final class GroupingSeparatorPatterns {
    public static final IntValue MIN = new IntValue(0);
    public static final IntValue MAX = new IntValue(2);

    // Cached per decimal/grouping separator pair.
    public static final Regex nonDigitPattern(NumberFormat numberFormat) {
        Regex pattern = NumberFormatter.NON_DIGIT_PATTERN;
        Character decimalSeparator = NumberFormatUtils.decimalSeparatorOf(numberFormat);
        DecimalFormat decimalFormat = numberFormat instanceof DecimalFormat ? (DecimalFormat) numberFormat : null;
        DecimalFormatSymbols decimalFormatSymbols = decimalFormat != null ? decimalFormat.getDecimalFormatSymbols() : null;
        // Null when the format is not a DecimalFormat, which puts the text null into the key.
        Character groupingSeparator = decimalFormatSymbols != null ? Character.valueOf(decimalFormatSymbols.getGroupingSeparator()) : null;
        // For decimal '.' and grouping ',' the key is "._,"; the grouping separator only tells
        // keys apart and never enters the pattern.
        String str = decimalSeparator + "_" + groupingSeparator;
        HashMap map = NumberFormatter.decimalCache;
        Regex patternCompile = (Regex) map.get(str);
        if (patternCompile == null) {
            // With decimal separator '.' this compiles "[^0-9.-]", where the final '-' is a
            // literal minus.
            patternCompile = new Regex("[^0-9" + NumberFormatUtils.decimalSeparatorOf(numberFormat) + "-]", SetsKt.setOf(RegexOption.IGNORE_CASE));
            map.put(str, patternCompile);
        }
        return patternCompile;
    }
}
