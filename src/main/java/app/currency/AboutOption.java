/*
 * Single shared option built on ResourceString with a fixed resId. Equality checks only the type,
 * so any two AboutOption objects match and share one constant hashCode. toString returns "About".
 */
package app.currency;

public final class AboutOption extends ResourceString {
    public static final AboutOption INSTANCE = new AboutOption(2131820571);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof AboutOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1156963228;
    }

    @Override
    public final String toString() {
        return "About";
    }

    public AboutOption(int resId) {
        super(resId);
    }
}
