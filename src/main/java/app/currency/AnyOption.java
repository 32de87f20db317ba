/*
 * Label for the string resource R.string.any, shared as INSTANCE; equals checks only the type, so
 * any two AnyOption objects are equal.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class AnyOption extends ResourceString {
    public static final AnyOption INSTANCE = new AnyOption(R.string.any);

    public AnyOption(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnyOption)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed value, which keeps mutually equal instances hashing alike.
     */
    @Override
    public final int hashCode() {
        return -2071571431;
    }

    @Override
    public final String toString() {
        return "Any";
    }
}
