/*
 * Yield option exposed as INSTANCE, passing a fixed resId to ResourceString. Equality depends only
 * on the type, keeping the constant hashCode consistent; toString returns "Yield".
 */
package app.currency;

public final class YieldOption extends ResourceString {
    public static final YieldOption INSTANCE = new YieldOption(2131820960);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof YieldOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1436982703;
    }

    @Override
    public final String toString() {
        return "Yield";
    }

    public YieldOption(int resId) {
        super(resId);
    }
}
