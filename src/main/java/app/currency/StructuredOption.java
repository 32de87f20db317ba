/*
 * Label for the string resource R.string.structured, shared as INSTANCE; equals looks only at the
 * type, so the constructor's int never affects equality.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class StructuredOption extends ResourceString {
    public static final StructuredOption INSTANCE = new StructuredOption(R.string.structured);

    public StructuredOption(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StructuredOption)) {
            return false;
        }
        return true;
    }

    /**
     * Constant hash, in step with the type-only equals.
     */
    @Override
    public final int hashCode() {
        return -1046062247;
    }

    @Override
    public final String toString() {
        return "Structured";
    }
}
