/*
 * Exposes one shared ResourceString value, INSTANCE, made from a fixed integer id.
 */
package app.currency;

public final class Principal extends ResourceString {
    public static final Principal INSTANCE = new Principal(2131820891);

    @Override
    public boolean equals(Object other) {
        // Any Principal equals any other, because only the type is checked.
        if (this == other) {
            return true;
        }
        return other instanceof Principal;
    }

    @Override
    public int hashCode() {
        return -189188826;
    }

    @Override
    public String toString() {
        return "Principal";
    }

    public Principal(int id) {
        super(id);
    }
}
