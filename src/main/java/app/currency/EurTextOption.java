/*
 * EurTextOption holds one shared INSTANCE built on ResourceString; all EurTextOption objects are
 * equal, hash to the same constant, and toString yields EurText.
 */
package app.currency;

public final class EurTextOption extends ResourceString {
    public static final EurTextOption INSTANCE = new EurTextOption(2131820693);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof EurTextOption);
    }

    public int hashCode() {
        return 120376775;
    }

    public String toString() {
        return "EurText";
    }

    public EurTextOption(int i) {
        super(i);
    }
}
