/*
 * Modified option kept in INSTANCE with a fixed resId handed to ResourceString. Equality checks
 * only the type, so the constant hashCode stays consistent; toString gives "Modified".
 */
package app.currency;

public final class ModifiedOption extends ResourceString {
    public static final ModifiedOption INSTANCE = new ModifiedOption(2131820944);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ModifiedOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -806228984;
    }

    @Override
    public final String toString() {
        return "Modified";
    }

    public ModifiedOption(int resId) {
        super(resId);
    }
}
