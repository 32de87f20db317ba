/*
 * Exposes one shared ResourceString value, INSTANCE, constructed from a fixed integer id.
 */
package app.currency;

public final class SymdolBPS extends ResourceString {
    public static final SymdolBPS INSTANCE = new SymdolBPS(2131820637);

    @Override
    public boolean equals(Object other) {
        // Equality ignores the id, and the constant hash stays consistent with that.
        if (this == other) {
            return true;
        }
        return other instanceof SymdolBPS;
    }

    @Override
    public int hashCode() {
        return -296848268;
    }

    @Override
    public String toString() {
        return "SymdolBPS";
    }

    public SymdolBPS(int id) {
        super(id);
    }
}
