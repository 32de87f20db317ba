/*
 * Original option exposed as INSTANCE with a fixed resId given to ResourceString. Any two
 * OriginalOption objects are equal and share a constant hashCode; toString returns "Original".
 */
package app.currency;

public final class OriginalOption extends ResourceString {
    public static final OriginalOption INSTANCE = new OriginalOption(2131820884);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof OriginalOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 472186991;
    }

    @Override
    public final String toString() {
        return "Original";
    }

    public OriginalOption(int resId) {
        super(resId);
    }
}
