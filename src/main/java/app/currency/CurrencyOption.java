/*
 * Label for the string resource R.string.currency, shared as INSTANCE; any two CurrencyOption
 * objects are equal regardless of the resource id they hold.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class CurrencyOption extends ResourceString {
    public static final CurrencyOption INSTANCE = new CurrencyOption(R.string.currency);

    public CurrencyOption(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurrencyOption)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed value, consistent with the type-only equals.
     */
    @Override
    public final int hashCode() {
        return 1783479731;
    }

    @Override
    public final String toString() {
        return "Currency";
    }
}
