/*
 * Label for the string resource R.string.millions, shared as INSTANCE; equals tests only the type,
 * so any two MillionsOption objects are equal.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class MillionsOption extends ResourceString {
    public static final MillionsOption INSTANCE = new MillionsOption(R.string.millions);

    public MillionsOption(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MillionsOption)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed hash, in step with the type-only equals.
     */
    @Override
    public final int hashCode() {
        return 2043597809;
    }

    @Override
    public final String toString() {
        return "Millions";
    }
}
