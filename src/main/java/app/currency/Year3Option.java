/*
 * Label for the string resource R.string.year3, shared as INSTANCE; equality depends on the type
 * alone, never on the constructor's int.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class Year3Option extends ResourceString {
    public static final Year3Option INSTANCE = new Year3Option(R.string.year3);

    public Year3Option(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Year3Option)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed hash, consistent with every instance being equal.
     */
    @Override
    public final int hashCode() {
        return 1458929016;
    }

    @Override
    public final String toString() {
        return "Year3";
    }
}
