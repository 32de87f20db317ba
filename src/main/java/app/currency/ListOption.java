/*
 * ListOption's shared INSTANCE hands a fixed integer to ResourceString; all ListOption objects are
 * equal, share one constant hash, and print List.
 */
package app.currency;

public final class ListOption extends ResourceString {
    public static final ListOption INSTANCE = new ListOption(2131820768);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ListOption);
    }

    public int hashCode() {
        return -468041250;
    }

    public String toString() {
        return "List";
    }

    public ListOption(int i) {
        super(i);
    }
}
