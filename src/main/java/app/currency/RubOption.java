/*
 * RubOption wraps a fixed integer through ResourceString in its INSTANCE; class-only equality
 * matches the constant hashCode, and toString yields Rub.
 */
package app.currency;

public final class RubOption extends ResourceString {
    public static final RubOption INSTANCE = new RubOption(2131820698);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof RubOption);
    }

    public int hashCode() {
        return 1281790519;
    }

    public String toString() {
        return "Rub";
    }

    public RubOption(int i) {
        super(i);
    }
}
