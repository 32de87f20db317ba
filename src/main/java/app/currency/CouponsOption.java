/*
 * Label for the string resource R.string.coupons, shared as INSTANCE; equals looks only at the
 * type, so every CouponsOption equals every other.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class CouponsOption extends ResourceString {
    public static final CouponsOption INSTANCE = new CouponsOption(R.string.coupons);

    public CouponsOption(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CouponsOption)) {
            return false;
        }
        return true;
    }

    /**
     * Constant hash, in step with that type-only equality.
     */
    @Override
    public final int hashCode() {
        return 1689592619;
    }

    @Override
    public final String toString() {
        return "Coupons";
    }
}
