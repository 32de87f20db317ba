/*
 * Provides one shared ResourceString value, INSTANCE, whose fixed integer id is passed to the
 * superclass.
 */
package app.currency;

public final class EffectivePremium extends ResourceString {
    public static final EffectivePremium INSTANCE = new EffectivePremium(2131820727);

    @Override
    public boolean equals(Object other) {
        // Any EffectivePremium equals any other; the constant hashCode below agrees with that.
        if (this == other) {
            return true;
        }
        return other instanceof EffectivePremium;
    }

    @Override
    public int hashCode() {
        return -88344441;
    }

    @Override
    public String toString() {
        return "EffectivePremium";
    }

    public EffectivePremium(int id) {
        super(id);
    }
}
