/*
 * Label for the string resource R.string.no_offers, shared as INSTANCE; equals looks only at the
 * type, so any two NoOffersOption objects are equal.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class NoOffersOption extends ResourceString {
    public static final NoOffersOption INSTANCE = new NoOffersOption(R.string.no_offers);

    public NoOffersOption(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoOffersOption)) {
            return false;
        }
        return true;
    }

    /**
     * Constant hash, in step with the type-only equals.
     */
    @Override
    public final int hashCode() {
        return 443453611;
    }

    @Override
    public final String toString() {
        return "NoOffers";
    }
}
