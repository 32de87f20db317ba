/*
 * Regular option kept in INSTANCE with a fixed resId passed to ResourceString. Any two
 * RegularOption objects are equal and share one constant hash; toString gives "Regular".
 */
package app.currency;

public final class RegularOption extends ResourceString {
    public static final RegularOption INSTANCE = new RegularOption(2131820635);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof RegularOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -445624186;
    }

    @Override
    public final String toString() {
        return "Regular";
    }

    public RegularOption(int resId) {
        super(resId);
    }
}
