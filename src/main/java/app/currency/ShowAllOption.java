/*
 * Label for the string resource R.string.show_all, shared as INSTANCE; equality is by type alone,
 * so every ShowAllOption equals every other.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class ShowAllOption extends ResourceString {
    public static final ShowAllOption INSTANCE = new ShowAllOption(R.string.show_all);

    public ShowAllOption(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowAllOption)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed hash matching the type-only equals.
     */
    @Override
    public final int hashCode() {
        return -2091938724;
    }

    @Override
    public final String toString() {
        return "ShowAll";
    }
}
