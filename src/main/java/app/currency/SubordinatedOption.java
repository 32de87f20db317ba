/*
 * Label for the string resource R.string.subordinated, shared as INSTANCE; equality depends on the
 * type alone, so any two instances are equal.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class SubordinatedOption extends ResourceString {
    public static final SubordinatedOption INSTANCE = new SubordinatedOption(R.string.subordinated);

    public SubordinatedOption(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubordinatedOption)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed hash, consistent with every instance being equal.
     */
    @Override
    public final int hashCode() {
        return 2068434592;
    }

    @Override
    public final String toString() {
        return "Subordinated";
    }
}
