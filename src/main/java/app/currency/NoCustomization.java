/*
 * Provides a single shared ResourceString value, INSTANCE, whose fixed integer id is handed to the
 * superclass.
 */
package app.currency;

public final class NoCustomization extends ResourceString {
    public static final NoCustomization INSTANCE = new NoCustomization(2131820870);

    @Override
    public boolean equals(Object other) {
        // Type alone decides equality, so any two NoCustomization objects match.
        if (this == other) {
            return true;
        }
        return other instanceof NoCustomization;
    }

    @Override
    public int hashCode() {
        return 239670922;
    }

    @Override
    public String toString() {
        return "NoCustomization";
    }

    public NoCustomization(int id) {
        super(id);
    }
}
