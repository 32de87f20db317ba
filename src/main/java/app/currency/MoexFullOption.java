/*
 * MoexFull option whose INSTANCE wraps a fixed resId in ResourceString. Every MoexFullOption
 * equals every other and shares one constant hash; toString returns "MoexFull".
 */
package app.currency;

public final class MoexFullOption extends ResourceString {
    public static final MoexFullOption INSTANCE = new MoexFullOption(2131820632);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof MoexFullOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1065743831;
    }

    @Override
    public final String toString() {
        return "MoexFull";
    }

    public MoexFullOption(int resId) {
        super(resId);
    }
}
