/*
 * Convertible option held in INSTANCE, built on ResourceString with a fixed resId. It has no state
 * of its own, so equals tests only the type and hashCode is constant; toString gives
 * "Convertible".
 */
package app.currency;

public final class ConvertibleOption extends ResourceString {
    public static final ConvertibleOption INSTANCE = new ConvertibleOption(2131820893);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ConvertibleOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -594891907;
    }

    @Override
    public final String toString() {
        return "Convertible";
    }

    public ConvertibleOption(int resId) {
        super(resId);
    }
}
