/*
 * Keeps one shared ResourceString value in INSTANCE, built from a fixed integer id.
 */
package app.currency;

public final class Any extends ResourceString {
    public static final Any INSTANCE = new Any(2131820869);

    public boolean equals(Object other) {
        // The id is ignored, and every instance of this class equals every other.
        if (this == other) {
            return true;
        }
        return other instanceof Any;
    }

    public int hashCode() {
        return 912039741;
    }

    public String toString() {
        return "Any";
    }

    public Any(int id) {
        super(id);
    }
}
