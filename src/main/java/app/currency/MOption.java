/*
 * MOption is a ResourceString singleton; every MOption compares equal regardless of its integer,
 * hashCode is fixed, and toString returns M.
 */
package app.currency;

public final class MOption extends ResourceString {
    public static final MOption INSTANCE = new MOption(2131820731);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof MOption);
    }

    public int hashCode() {
        return 1855529327;
    }

    public String toString() {
        return "M";
    }

    public MOption(int i) {
        super(i);
    }
}
