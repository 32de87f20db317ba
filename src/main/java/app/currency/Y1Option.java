/*
 * Y1Option's INSTANCE hands a fixed integer to ResourceString; any Y1Option equals any other,
 * hashCode is constant, and toString gives Y1.
 */
package app.currency;

public final class Y1Option extends ResourceString {
    public static final Y1Option INSTANCE = new Y1Option(2131821005);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof Y1Option);
    }

    public int hashCode() {
        return 1703279685;
    }

    public String toString() {
        return "Y1";
    }

    public Y1Option(int i) {
        super(i);
    }
}
