/*
 * ForQualified option kept in INSTANCE, built on ResourceString with a fixed resId. Every
 * ForQualifiedOption equals every other and shares a single constant hash; toString gives
 * "ForQualified".
 */
package app.currency;

public final class ForQualifiedOption extends ResourceString {
    public static final ForQualifiedOption INSTANCE = new ForQualifiedOption(2131820895);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ForQualifiedOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 474303963;
    }

    @Override
    public final String toString() {
        return "ForQualified";
    }

    public ForQualifiedOption(int resId) {
        super(resId);
    }
}
