/*
 * Label for the string resource R.string.no_calls, shared as INSTANCE; equality is by type, so the
 * constructor's int never matters to equals.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class NoCallsOption extends ResourceString {
    public static final NoCallsOption INSTANCE = new NoCallsOption(R.string.no_calls);

    public NoCallsOption(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoCallsOption)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed hash, matching the type-only equals.
     */
    @Override
    public final int hashCode() {
        return 557269057;
    }

    @Override
    public final String toString() {
        return "NoCalls";
    }
}
