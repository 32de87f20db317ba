/*
 * Provides one shared ResourceString value, INSTANCE, constructed with a fixed integer id.
 */
package app.currency;

public final class EffectiveYield extends ResourceString {
    public static final EffectiveYield INSTANCE = new EffectiveYield(2131821012);

    @Override
    public boolean equals(Object other) {
        // Type alone decides equality, and the fixed hashCode keeps equal objects in one bucket.
        if (this == other) {
            return true;
        }
        return other instanceof EffectiveYield;
    }

    @Override
    public int hashCode() {
        return -608807491;
    }

    @Override
    public String toString() {
        return "EffectiveYield";
    }

    public EffectiveYield(int id) {
        super(id);
    }
}
