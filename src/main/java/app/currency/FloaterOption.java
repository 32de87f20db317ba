/*
 * Floater option exposed as INSTANCE with a fixed resId given to ResourceString. Equality looks
 * only at the type, keeping the constant hashCode consistent; toString returns "Floater".
 */
package app.currency;

public final class FloaterOption extends ResourceString {
    public static final FloaterOption INSTANCE = new FloaterOption(2131820634);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof FloaterOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1996437747;
    }

    @Override
    public final String toString() {
        return "Floater";
    }

    public FloaterOption(int resId) {
        super(resId);
    }
}
