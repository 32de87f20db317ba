/*
 * MaturityOption passes a fixed integer to ResourceString through its INSTANCE; class-only
 * equality keeps the constant hashCode consistent, and toString returns MaturityOption.
 */
package app.currency;

public final class MaturityOption extends ResourceString {
    public static final MaturityOption INSTANCE = new MaturityOption(2131820838);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof MaturityOption);
    }

    public int hashCode() {
        return 2041099684;
    }

    public String toString() {
        return "MaturityOption";
    }

    public MaturityOption(int i) {
        super(i);
    }
}
