/*
 * Holds one shared ResourceString value in INSTANCE, built with a fixed integer id.
 */
package app.currency;

public final class Spread extends ResourceString {
    public static final Spread INSTANCE = new Spread(2131820963);

    @Override
    public boolean equals(Object other) {
        // Only the type is compared, so any two Spread objects are equal.
        if (this == other) {
            return true;
        }
        return other instanceof Spread;
    }

    @Override
    public int hashCode() {
        return -101738486;
    }

    @Override
    public String toString() {
        return "Spread";
    }

    public Spread(int id) {
        super(id);
    }
}
