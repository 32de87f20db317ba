/*
 * Label for the string resource R.string.billions, shared as INSTANCE; equals tests the type only,
 * so the int given to the constructor never affects equality.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class BillionsOption extends ResourceString {
    public static final BillionsOption INSTANCE = new BillionsOption(R.string.billions);

    public BillionsOption(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillionsOption)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed hash, consistent with the type-only equals.
     */
    @Override
    public final int hashCode() {
        return 52553308;
    }

    @Override
    public final String toString() {
        return "Billions";
    }
}
