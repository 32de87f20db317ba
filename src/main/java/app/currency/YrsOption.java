/*
 * Yrs option kept in INSTANCE with a fixed resId handed to ResourceString. Any two YrsOption
 * objects are equal and hash alike to one constant; toString gives "Yrs".
 */
package app.currency;

public final class YrsOption extends ResourceString {
    public static final YrsOption INSTANCE = new YrsOption(2131821011);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof YrsOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1640733003;
    }

    @Override
    public final String toString() {
        return "Yrs";
    }

    public YrsOption(int resId) {
        super(resId);
    }
}
