/*
 * Label for the string resource R.string.monthly_title, shared as INSTANCE; every
 * MonthlyTitleOption equals every other, as equals tests the type only.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class MonthlyTitleOption extends ResourceString {
    public static final MonthlyTitleOption INSTANCE = new MonthlyTitleOption(R.string.monthly_title);

    public MonthlyTitleOption(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MonthlyTitleOption)) {
            return false;
        }
        return true;
    }

    /**
     * Constant hash, consistent with that equality.
     */
    @Override
    public final int hashCode() {
        return 1568314974;
    }

    @Override
    public final String toString() {
        return "MonthlyTitle";
    }
}
