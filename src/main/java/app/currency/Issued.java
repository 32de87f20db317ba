/*
 * Keeps a single shared ResourceString value in INSTANCE, made from a fixed integer id.
 */
package app.currency;

public final class Issued extends ResourceString {
    public static final Issued INSTANCE = new Issued(2131820763);

    @Override
    public boolean equals(Object other) {
        // Any two Issued objects are equal, whatever id each carries.
        if (this == other) {
            return true;
        }
        return other instanceof Issued;
    }

    @Override
    public int hashCode() {
        return 1596166323;
    }

    @Override
    public String toString() {
        return "Issued";
    }

    public Issued(int id) {
        super(id);
    }
}
