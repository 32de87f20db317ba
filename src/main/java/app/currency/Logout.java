/*
 * Holds one shared ResourceString value, INSTANCE, constructed with a fixed integer id.
 */
package app.currency;

public final class Logout extends ResourceString {
    public static final Logout INSTANCE = new Logout(2131820846);

    @Override
    public boolean equals(Object other) {
        // Only the type is checked, so every Logout equals every other.
        if (this == other) {
            return true;
        }
        return other instanceof Logout;
    }

    @Override
    public int hashCode() {
        return -1179439213;
    }

    @Override
    public String toString() {
        return "Logout";
    }

    public Logout(int id) {
        super(id);
    }
}
