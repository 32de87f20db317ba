/*
 * Label for the string resource R.string.c, shared as INSTANCE; equality depends on the runtime
 * type alone.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class COption extends ResourceString {
    public static final COption INSTANCE = new COption(R.string.c);

    public COption(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof COption)) {
            return false;
        }
        return true;
    }

    /**
     * Constant hash, so all COption instances, which are mutually equal, hash alike.
     */
    @Override
    public final int hashCode() {
        return 1855529317;
    }

    @Override
    public final String toString() {
        return "C";
    }
}
