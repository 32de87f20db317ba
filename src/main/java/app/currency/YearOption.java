/*
 * Label for the string resource R.string.year, shared as INSTANCE; equals looks only at the type,
 * whatever resource id an instance was built with.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class YearOption extends ResourceString {
    public static final YearOption INSTANCE = new YearOption(R.string.year);

    public YearOption(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof YearOption)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed hash, in step with that equality.
     */
    @Override
    public final int hashCode() {
        return -1754053093;
    }

    @Override
    public final String toString() {
        return "Year";
    }
}
