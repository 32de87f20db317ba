/*
 * D30Option's INSTANCE gives a fixed integer to ResourceString; every D30Option equals every
 * other, all share one constant hash, and toString returns D30.
 */
package app.currency;

public final class D30Option extends ResourceString {
    public static final D30Option INSTANCE = new D30Option(2131820703);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof D30Option);
    }

    public int hashCode() {
        return 1262042612;
    }

    public String toString() {
        return "D30";
    }

    public D30Option(int i) {
        super(i);
    }
}
