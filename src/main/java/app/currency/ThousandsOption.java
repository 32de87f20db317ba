/*
 * Label for the string resource R.string.thousands, shared as INSTANCE; equality rests on the type
 * alone, so all ThousandsOption objects are equal.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class ThousandsOption extends ResourceString {
    public static final ThousandsOption INSTANCE = new ThousandsOption(R.string.thousands);

    public ThousandsOption(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThousandsOption)) {
            return false;
        }
        return true;
    }

    /**
     * Constant hash in step with that equality.
     */
    @Override
    public final int hashCode() {
        return 345924139;
    }

    @Override
    public final String toString() {
        return "Thousands";
    }
}
