/*
 * Label for the string resource R.string.quarter, shared as INSTANCE; equals tests only the type,
 * so every QuarterOption equals every other.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class QuarterOption extends ResourceString {
    public static final QuarterOption INSTANCE = new QuarterOption(R.string.quarter);

    public QuarterOption(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuarterOption)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed hash, in step with that equality.
     */
    @Override
    public final int hashCode() {
        return -2143015239;
    }

    @Override
    public final String toString() {
        return "Quarter";
    }
}
