/*
 * Moex option held in INSTANCE, built on ResourceString with a fixed resId. Equality looks only at
 * the class, keeping the constant hashCode consistent; toString gives "Moex".
 */
package app.currency;

public final class MoexOption extends ResourceString {
    public static final MoexOption INSTANCE = new MoexOption(2131820631);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof MoexOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1010909306;
    }

    @Override
    public final String toString() {
        return "Moex";
    }

    public MoexOption(int resId) {
        super(resId);
    }
}
