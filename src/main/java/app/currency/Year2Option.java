/*
 * Label for the string resource R.string.year2, shared as INSTANCE; equals checks only the type,
 * so every Year2Option equals every other.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class Year2Option extends ResourceString {
    public static final Year2Option INSTANCE = new Year2Option(R.string.year2);

    public Year2Option(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Year2Option)) {
            return false;
        }
        return true;
    }

    /**
     * Constant hash, consistent with that equality.
     */
    @Override
    public final int hashCode() {
        return 1458929015;
    }

    @Override
    public final String toString() {
        return "Year2";
    }
}
