/*
 * PutOption's INSTANCE passes a fixed integer to ResourceString; any PutOption equals any other,
 * all share a constant hash, and toString returns PutOption.
 */
package app.currency;

public final class PutOption extends ResourceString {
    public static final PutOption INSTANCE = new PutOption(2131820901);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof PutOption);
    }

    public int hashCode() {
        return -1647485082;
    }

    public String toString() {
        return "PutOption";
    }

    public PutOption(int i) {
        super(i);
    }
}
