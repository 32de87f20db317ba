/*
 * Label built from the string resource given to INSTANCE; equals checks only the type, so every
 * instance equals every other regardless of its resource id.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class TcsBrokerOption extends ResourceString {
    public static final TcsBrokerOption INSTANCE = new TcsBrokerOption(R.string.tcs_broker);

    public TcsBrokerOption(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TcsBrokerOption)) {
            return false;
        }
        return true;
    }

    /**
     * Constant hash matching that equality.
     */
    @Override
    public final int hashCode() {
        return 1596050798;
    }

    @Override
    public final String toString() {
        return "TcsBroker";
    }
}
