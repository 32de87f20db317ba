/*
 * Issuer option held in INSTANCE, built with a fixed resId on ResourceString. Equality depends
 * only on the class, so all instances match and share a constant hashCode; toString gives
 * "Issuer".
 */
package app.currency;

public final class IssuerOption extends ResourceString {
    public static final IssuerOption INSTANCE = new IssuerOption(2131820764);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof IssuerOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1148385495;
    }

    @Override
    public final String toString() {
        return "Issuer";
    }

    public IssuerOption(int resId) {
        super(resId);
    }
}
