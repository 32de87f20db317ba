/*
 * VtbOption is a singleton on ResourceString; all VtbOption objects compare equal whatever integer
 * they hold, hash to one value, and print Vtb.
 */
package app.currency;

public final class VtbOption extends ResourceString {
    public static final VtbOption INSTANCE = new VtbOption(2131820624);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof VtbOption);
    }

    public int hashCode() {
        return -185217358;
    }

    public String toString() {
        return "Vtb";
    }

    public VtbOption(int i) {
        super(i);
    }
}
