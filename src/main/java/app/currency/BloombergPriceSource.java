/*
 * Price-source value printed as "Bloomberg", kept in INSTANCE with a fixed resId handed to
 * ResourceString. Equality checks only the type, so the constant hashCode stays consistent across
 * instances.
 */
package app.currency;

public final class BloombergPriceSource extends ResourceString {
    public static final BloombergPriceSource INSTANCE = new BloombergPriceSource(2131820627);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof BloombergPriceSource)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1141736778;
    }

    @Override
    public final String toString() {
        return "Bloomberg";
    }

    public BloombergPriceSource(int resId) {
        super(resId);
    }
}
