/*
 * TcsOption is a ResourceString singleton; equality ignores its integer and tests the class,
 * keeping the fixed hashCode consistent, and it prints Tcs.
 */
package app.currency;

public final class TcsOption extends ResourceString {
    public static final TcsOption INSTANCE = new TcsOption(2131820623);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof TcsOption);
    }

    public int hashCode() {
        return -185219790;
    }

    public String toString() {
        return "Tcs";
    }

    public TcsOption(int i) {
        super(i);
    }
}
