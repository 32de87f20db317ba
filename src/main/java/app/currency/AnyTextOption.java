/*
 * AnyTextOption hands a fixed integer to ResourceString through its INSTANCE; any two
 * AnyTextOption objects compare equal, hash identically, and print AnyText.
 */
package app.currency;

public final class AnyTextOption extends ResourceString {
    public static final AnyTextOption INSTANCE = new AnyTextOption(2131820731);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof AnyTextOption);
    }

    public int hashCode() {
        return 671389937;
    }

    public String toString() {
        return "AnyText";
    }

    public AnyTextOption(int i) {
        super(i);
    }
}
