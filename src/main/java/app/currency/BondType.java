/*
 * Exposes a single shared ResourceString value, INSTANCE, created with a fixed integer id.
 */
package app.currency;

public final class BondType extends ResourceString {
    public static final BondType INSTANCE = new BondType(2131820578);

    @Override
    public boolean equals(Object other) {
        // Equality is decided by type alone, so ids never matter here.
        if (this == other) {
            return true;
        }
        return other instanceof BondType;
    }

    @Override
    public int hashCode() {
        return -1117326785;
    }

    @Override
    public String toString() {
        return "BondType";
    }

    public BondType(int id) {
        super(id);
    }
}
