/*
 * Keeps a single shared ResourceString value in INSTANCE, made from a fixed integer id.
 */
package app.currency;

public final class Settings2 extends ResourceString {
    public static final Settings2 INSTANCE = new Settings2(2131820939);

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Settings2;
    }

    @Override
    public int hashCode() {
        return -163612692;
    }

    @Override
    public String toString() {
        // The printed name is "Settings", not the class name Settings2.
        return "Settings";
    }

    public Settings2(int id) {
        super(id);
    }
}
