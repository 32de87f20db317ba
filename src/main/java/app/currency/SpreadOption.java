/*
 * Spread option held in INSTANCE, built with a fixed resId on ResourceString. Every SpreadOption
 * equals every other and shares a constant hashCode; toString gives "Spread".
 */
package app.currency;

public final class SpreadOption extends ResourceString {
    public static final SpreadOption INSTANCE = new SpreadOption(2131820961);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof SpreadOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1431861137;
    }

    @Override
    public final String toString() {
        return "Spread";
    }

    public SpreadOption(int resId) {
        super(resId);
    }
}
