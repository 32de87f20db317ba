/*
 * Option labelled "Any" by toString, kept in INSTANCE with a fixed resId passed to ResourceString.
 * Equality depends only on the type, which keeps the constant hashCode consistent.
 */
package app.currency;

public final class AnyOption3 extends ResourceString {
    public static final AnyOption3 INSTANCE = new AnyOption3(2131820596);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof AnyOption3)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 2087759830;
    }

    @Override
    public final String toString() {
        return "Any";
    }

    public AnyOption3(int resId) {
        super(resId);
    }
}
