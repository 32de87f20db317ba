/*
 * Value type implementing SortableMarker that wraps a list of sortings; equality, hash and text
 * form all delegate to that list, so two options holding equal elements in the same order compare
 * equal.
 */
package app.bond.ui;

import java.util.ArrayList;

public final class SortByOption implements SortableMarker {
    public final ArrayList sortings;

    public SortByOption(ArrayList arrayList) {
        // Keeps the caller's list itself, so later changes to that list alter this option's
        // equality and hash.
        this.sortings = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SortByOption) && this.sortings.equals(((SortByOption) obj).sortings);
    }

    public final int hashCode() {
        return this.sortings.hashCode();
    }

    public final String toString() {
        return "SortBy(sortings=" + this.sortings + ")";
    }
}
