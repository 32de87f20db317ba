/*
 * MaturityFilter is a ResourceString singleton; any MaturityFilter equals any other, all hash to
 * one constant, and toString prints Maturity for each instance.
 */
package app.currency;

public final class MaturityFilter extends ResourceString {
    public static final MaturityFilter INSTANCE = new MaturityFilter(2131820838);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof MaturityFilter);
    }

    public int hashCode() {
        return -1937311665;
    }

    public String toString() {
        return "Maturity";
    }

    public MaturityFilter(int i) {
        super(i);
    }
}
