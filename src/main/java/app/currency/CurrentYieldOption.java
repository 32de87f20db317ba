/*
 * CurrentYield option exposed as INSTANCE, wrapping a fixed resId in ResourceString. Any two
 * CurrentYieldOption objects are equal and hash to the same constant; toString returns
 * "CurrentYield".
 */
package app.currency;

public final class CurrentYieldOption extends ResourceString {
    public static final CurrentYieldOption INSTANCE = new CurrentYieldOption(2131820700);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof CurrentYieldOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1086370069;
    }

    @Override
    public final String toString() {
        return "CurrentYield";
    }

    public CurrentYieldOption(int resId) {
        super(resId);
    }
}
