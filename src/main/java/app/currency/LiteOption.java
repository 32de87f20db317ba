/*
 * LiteOption is a singleton on ResourceString; equality ignores the wrapped integer, hashCode
 * never changes, and toString returns Lite for every instance.
 */
package app.currency;

public final class LiteOption extends ResourceString {
    public static final LiteOption INSTANCE = new LiteOption(2131820769);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof LiteOption);
    }

    public int hashCode() {
        return -468041234;
    }

    public String toString() {
        return "Lite";
    }

    public LiteOption(int i) {
        super(i);
    }
}
