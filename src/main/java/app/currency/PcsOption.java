/*
 * Pcs option kept in INSTANCE, built with a fixed resId on ResourceString. Equality checks only
 * the type, so instances hash alike to one constant; toString gives "Pcs".
 */
package app.currency;

public final class PcsOption extends ResourceString {
    public static final PcsOption INSTANCE = new PcsOption(2131820889);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof PcsOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1640723889;
    }

    @Override
    public final String toString() {
        return "Pcs";
    }

    public PcsOption(int resId) {
        super(resId);
    }
}
