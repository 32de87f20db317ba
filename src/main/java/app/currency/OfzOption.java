/*
 * OfzOption hands a fixed integer to ResourceString through one INSTANCE; equality looks only at
 * the class, hashCode is constant, and toString gives Ofz.
 */
package app.currency;

public final class OfzOption extends ResourceString {
    public static final OfzOption INSTANCE = new OfzOption(2131820621);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof OfzOption);
    }

    public int hashCode() {
        return -185224495;
    }

    public String toString() {
        return "Ofz";
    }

    public OfzOption(int i) {
        super(i);
    }
}
