/*
 * Holds one shared ResourceString value in INSTANCE, constructed from a fixed integer id.
 */
package app.currency;

public final class MinStlm extends ResourceString {
    public static final MinStlm INSTANCE = new MinStlm(2131820859);

    @Override
    public boolean equals(Object other) {
        // Equality ignores the id, so all MinStlm objects compare equal.
        if (this == other) {
            return true;
        }
        return other instanceof MinStlm;
    }

    @Override
    public int hashCode() {
        return 1199655948;
    }

    @Override
    public String toString() {
        return "MinStlm";
    }

    public MinStlm(int id) {
        super(id);
    }
}
