/*
 * Keeps a single shared ResourceString value in INSTANCE, built from a fixed integer id.
 */
package app.currency;

public final class Outstanding extends ResourceString {
    public static final Outstanding INSTANCE = new Outstanding(2131820885);

    @Override
    public boolean equals(Object other) {
        // Equality ignores the id, and the constant hash matches that rule.
        if (this == other) {
            return true;
        }
        return other instanceof Outstanding;
    }

    @Override
    public int hashCode() {
        return -820566894;
    }

    @Override
    public String toString() {
        return "Outstanding";
    }

    public Outstanding(int id) {
        super(id);
    }
}
