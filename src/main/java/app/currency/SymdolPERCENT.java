/*
 * Exposes a single shared ResourceString value, INSTANCE, whose fixed integer id is passed to
 * ResourceString.
 */
package app.currency;

public final class SymdolPERCENT extends ResourceString {
    public static final SymdolPERCENT INSTANCE = new SymdolPERCENT(2131820890);

    @Override
    public boolean equals(Object other) {
        // Every SymdolPERCENT equals every other, because only the type is compared.
        if (this == other) {
            return true;
        }
        return other instanceof SymdolPERCENT;
    }

    @Override
    public int hashCode() {
        return 1379562324;
    }

    @Override
    public String toString() {
        return "SymdolPERCENT";
    }

    public SymdolPERCENT(int id) {
        super(id);
    }
}
