/*
 * Label for the string resource R.string.offers, shared as INSTANCE; equals accepts any
 * OffersOption, whatever resource id it was built with.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class OffersOption extends ResourceString {
    public static final OffersOption INSTANCE = new OffersOption(R.string.offers);

    public OffersOption(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffersOption)) {
            return false;
        }
        return true;
    }

    /**
     * Constant hash matching the type-only equals.
     */
    @Override
    public final int hashCode() {
        return 389283769;
    }

    @Override
    public final String toString() {
        return "Offers";
    }
}
