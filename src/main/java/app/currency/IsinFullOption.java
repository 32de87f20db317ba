/*
 * IsinFull option kept in INSTANCE with a fixed resId passed to ResourceString. Equality checks
 * only the type, keeping the constant hashCode consistent; toString gives "IsinFull".
 */
package app.currency;

public final class IsinFullOption extends ResourceString {
    public static final IsinFullOption INSTANCE = new IsinFullOption(2131820630);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof IsinFullOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -86721757;
    }

    @Override
    public final String toString() {
        return "IsinFull";
    }

    public IsinFullOption(int resId) {
        super(resId);
    }
}
