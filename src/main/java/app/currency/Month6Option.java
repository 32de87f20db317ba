/*
 * Label for the string resource R.string.margin_build_coeff_month6, shared as INSTANCE; equality
 * rests on the type alone.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class Month6Option extends ResourceString {
    public static final Month6Option INSTANCE = new Month6Option(R.string.margin_build_coeff_month6);

    public Month6Option(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Month6Option)) {
            return false;
        }
        return true;
    }

    /**
     * Constant hash, consistent with all instances being equal.
     */
    @Override
    public final int hashCode() {
        return 1943202836;
    }

    /**
     * Returns a fixed tag, not the resource text.
     */
    @Override
    public final String toString() {
        return "Month6";
    }
}
