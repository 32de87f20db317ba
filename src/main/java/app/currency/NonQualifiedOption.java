/*
 * Label for the string resource R.string.non_qualified, shared as INSTANCE; equality depends on
 * the type alone, not on the resource id an instance holds.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class NonQualifiedOption extends ResourceString {
    public static final NonQualifiedOption INSTANCE = new NonQualifiedOption(R.string.non_qualified);

    public NonQualifiedOption(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NonQualifiedOption)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed hash, consistent with every instance being equal.
     */
    @Override
    public final int hashCode() {
        return -1285854991;
    }

    @Override
    public final String toString() {
        return "NonQualified";
    }
}
