/*
 * POption is a ResourceString singleton; all POption objects are equal regardless of integer, hash
 * to one value, and print P.
 */
package app.currency;

public final class POption extends ResourceString {
    public static final POption INSTANCE = new POption(2131820902);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof POption);
    }

    public int hashCode() {
        return 1855529330;
    }

    public String toString() {
        return "P";
    }

    public POption(int i) {
        super(i);
    }
}
