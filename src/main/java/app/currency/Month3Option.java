/*
 * Label for the string resource R.string.margin_build_coeff_month3, shared as INSTANCE; equality
 * rests on the type alone.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class Month3Option extends ResourceString {
    public static final Month3Option INSTANCE = new Month3Option(R.string.margin_build_coeff_month3);

    public Month3Option(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Month3Option)) {
            return false;
        }
        return true;
    }

    /**
     * Constant hash, consistent with all instances being equal.
     */
    @Override
    public final int hashCode() {
        return 1943202833;
    }

    /**
     * Returns a fixed tag, not the resource text.
     */
    @Override
    public final String toString() {
        return "Month3";
    }
}
