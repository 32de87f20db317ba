/*
 * ImportList option whose INSTANCE wraps a fixed resId in ResourceString. Equality checks only the
 * class, so instances are interchangeable and hash to one constant; toString returns "ImportList".
 */
package app.currency;

public final class ImportListOption extends ResourceString {
    public static final ImportListOption INSTANCE = new ImportListOption(2131820845);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ImportListOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -2117206026;
    }

    @Override
    public final String toString() {
        return "ImportList";
    }

    public ImportListOption(int resId) {
        super(resId);
    }
}
