/*
 * Holds one shared ResourceString value in INSTANCE, created with a fixed integer id.
 */
package app.currency;

public final class NonQual extends ResourceString {
    public static final NonQual INSTANCE = new NonQual(2131820873);

    @Override
    public boolean equals(Object other) {
        // The id is never compared; all NonQual objects are equal.
        if (this == other) {
            return true;
        }
        return other instanceof NonQual;
    }

    @Override
    public int hashCode() {
        return -2036091724;
    }

    @Override
    public String toString() {
        return "NonQual";
    }

    public NonQual(int id) {
        super(id);
    }
}
