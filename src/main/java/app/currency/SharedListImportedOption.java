/*
 * Label for the string resource R.string.shared_list_imported_message, shared as INSTANCE; equals
 * compares the type only, so any two instances are equal.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class SharedListImportedOption extends ResourceString {
    public static final SharedListImportedOption INSTANCE = new SharedListImportedOption(R.string.shared_list_imported_message);

    public SharedListImportedOption(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SharedListImportedOption)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed hash that agrees with the type-only equals.
     */
    @Override
    public final int hashCode() {
        return -1179409201;
    }

    /**
     * Returns a fixed tag rather than the resource text.
     */
    @Override
    public final String toString() {
        return "SharedListImported";
    }
}
