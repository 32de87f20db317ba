/*
 * BloombergFull option whose shared INSTANCE passes a fixed resId to ResourceString. Equality
 * looks only at the class, so all instances match and return the same constant hashCode; toString
 * gives "BloombergFull".
 */
package app.currency;

public final class BloombergFullOption extends ResourceString {
    public static final BloombergFullOption INSTANCE = new BloombergFullOption(2131820628);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof BloombergFullOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 877381221;
    }

    @Override
    public final String toString() {
        return "BloombergFull";
    }

    public BloombergFullOption(int resId) {
        super(resId);
    }
}
