/*
 * Label for the string resource R.string.half_year_title, shared as INSTANCE; equality depends on
 * the type alone, never on the resource id passed in.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class HalfYearTitleOption extends ResourceString {
    public static final HalfYearTitleOption INSTANCE = new HalfYearTitleOption(R.string.half_year_title);

    public HalfYearTitleOption(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HalfYearTitleOption)) {
            return false;
        }
        return true;
    }

    /**
     * Constant hash, consistent with every instance being equal.
     */
    @Override
    public final int hashCode() {
        return 1829289845;
    }

    @Override
    public final String toString() {
        return "HalfYearTitle";
    }
}
