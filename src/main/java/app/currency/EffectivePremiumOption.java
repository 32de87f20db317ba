/*
 * EffectivePremium option whose shared INSTANCE passes a fixed resId to ResourceString. It carries
 * no fields of its own, so equals depends only on the class and hashCode is one constant; toString
 * returns "EffectivePremium".
 */
package app.currency;

public final class EffectivePremiumOption extends ResourceString {
    public static final EffectivePremiumOption INSTANCE = new EffectivePremiumOption(2131820727);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof EffectivePremiumOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -260809906;
    }

    @Override
    public final String toString() {
        return "EffectivePremium";
    }

    public EffectivePremiumOption(int resId) {
        super(resId);
    }
}
