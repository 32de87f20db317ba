/*
 * Label for the string resource R.string.half_year, shared as INSTANCE; equals checks only the
 * type, so all HalfYearOption objects are equal.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class HalfYearOption extends ResourceString {
    public static final HalfYearOption INSTANCE = new HalfYearOption(R.string.half_year);

    public HalfYearOption(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HalfYearOption)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed hash that agrees with the type-only equals.
     */
    @Override
    public final int hashCode() {
        return -781557597;
    }

    @Override
    public final String toString() {
        return "HalfYear";
    }
}
