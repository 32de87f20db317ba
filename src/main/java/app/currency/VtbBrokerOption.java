/*
 * Label built from the string resource given to INSTANCE; equals looks only at the type, so any
 * two instances are equal whatever resource id they hold.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class VtbBrokerOption extends ResourceString {
    public static final VtbBrokerOption INSTANCE = new VtbBrokerOption(R.string.vtb_broker);

    public VtbBrokerOption(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VtbBrokerOption)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed hash matching the type-only equals.
     */
    @Override
    public final int hashCode() {
        return -363546898;
    }

    @Override
    public final String toString() {
        return "VtbBroker";
    }
}
