/*
 * Label for the string resource R.string.margin_build_coeff_yearmore3, shared as INSTANCE; equals
 * tests only the type, so any two instances are equal.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class YearMore3Option extends ResourceString {
    public static final YearMore3Option INSTANCE = new YearMore3Option(R.string.margin_build_coeff_yearmore3);

    public YearMore3Option(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof YearMore3Option)) {
            return false;
        }
        return true;
    }

    /**
     * Constant hash that agrees with the type-only equals.
     */
    @Override
    public final int hashCode() {
        return -1104375261;
    }

    @Override
    public final String toString() {
        return "YearMore3";
    }
}
