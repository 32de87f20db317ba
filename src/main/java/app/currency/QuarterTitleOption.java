/*
 * Label for the string resource R.string.quarter_title, shared as INSTANCE; equality rests on the
 * type alone, never on the constructor's int.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class QuarterTitleOption extends ResourceString {
    public static final QuarterTitleOption INSTANCE = new QuarterTitleOption(R.string.quarter_title);

    public QuarterTitleOption(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuarterTitleOption)) {
            return false;
        }
        return true;
    }

    /**
     * Constant hash, consistent with all instances being equal.
     */
    @Override
    public final int hashCode() {
        return -911585505;
    }

    @Override
    public final String toString() {
        return "QuarterTitle";
    }
}
