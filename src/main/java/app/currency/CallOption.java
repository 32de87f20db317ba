/*
 * Label for the string resource R.string.call, exposed as INSTANCE; equals accepts any CallOption,
 * whatever resource id it was built with.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class CallOption extends ResourceString {
    public static final CallOption INSTANCE = new CallOption(R.string.call);

    public CallOption(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallOption)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed hash, matching the type-only equals.
     */
    @Override
    public final int hashCode() {
        return 1844879900;
    }

    /**
     * Returns a fixed tag, not the resource text.
     */
    @Override
    public final String toString() {
        return "Call";
    }
}
