/*
 * Label for the string resource R.string.thousandsForSpread, shared as INSTANCE; equals tests only
 * the type, so the int passed to the constructor never affects equality.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class ThousandsForSpreadOption extends ResourceString {
    public static final ThousandsForSpreadOption INSTANCE = new ThousandsForSpreadOption(R.string.thousandsForSpread);

    public ThousandsForSpreadOption(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThousandsForSpreadOption)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed hash, consistent with the type-only equals.
     */
    @Override
    public final int hashCode() {
        return 447147441;
    }

    @Override
    public final String toString() {
        return "ThousandsForSpread";
    }
}
