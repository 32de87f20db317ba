/*
 * Isin option whose INSTANCE is built on ResourceString with a fixed resId. All IsinOption objects
 * are equal and share one constant hash; toString returns "Isin".
 */
package app.currency;

public final class IsinOption extends ResourceString {
    public static final IsinOption INSTANCE = new IsinOption(2131820629);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof IsinOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1010794100;
    }

    @Override
    public final String toString() {
        return "Isin";
    }

    public IsinOption(int resId) {
        super(resId);
    }
}
