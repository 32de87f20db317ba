/*
 * Label for the string resource R.string.monthly, shared as INSTANCE; equals checks only the type,
 * whatever resource id an instance was built with.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class MonthlyOption extends ResourceString {
    public static final MonthlyOption INSTANCE = new MonthlyOption(R.string.monthly);

    public MonthlyOption(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MonthlyOption)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed hash that matches the type-only equals.
     */
    @Override
    public final int hashCode() {
        return -1557783526;
    }

    @Override
    public final String toString() {
        return "Monthly";
    }
}
