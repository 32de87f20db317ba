/*
 * Rating option exposed as INSTANCE, wrapping a fixed resId in ResourceString. Equality looks only
 * at the type, so the constant hashCode stays consistent; toString returns "Rating".
 */
package app.currency;

public final class RatingOption extends ResourceString {
    public static final RatingOption INSTANCE = new RatingOption(2131820905);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof RatingOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1389443003;
    }

    @Override
    public final String toString() {
        return "Rating";
    }

    public RatingOption(int resId) {
        super(resId);
    }
}
