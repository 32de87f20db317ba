/*
 * InDefault option exposed as INSTANCE, wrapping a fixed resId in ResourceString. Any two
 * InDefaultOption objects compare equal and hash alike; toString returns "InDefault".
 */
package app.currency;

public final class InDefaultOption extends ResourceString {
    public static final InDefaultOption INSTANCE = new InDefaultOption(2131820894);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof InDefaultOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1831206316;
    }

    @Override
    public final String toString() {
        return "InDefault";
    }

    public InDefaultOption(int resId) {
        super(resId);
    }
}
