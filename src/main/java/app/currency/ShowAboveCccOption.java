/*
 * Label for the string resource R.string.show_above_ccc, shared as INSTANCE; equals checks only
 * the type, whatever resource id an instance holds.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class ShowAboveCccOption extends ResourceString {
    public static final ShowAboveCccOption INSTANCE = new ShowAboveCccOption(R.string.show_above_ccc);

    public ShowAboveCccOption(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowAboveCccOption)) {
            return false;
        }
        return true;
    }

    /**
     * Constant hash, consistent with that equality.
     */
    @Override
    public final int hashCode() {
        return -1269577397;
    }

    /**
     * The tag spells CCC in capitals, unlike the class name.
     */
    @Override
    public final String toString() {
        return "ShowAboveCCC";
    }
}
