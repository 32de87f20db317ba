/*
 * InActiveTechnicalDefault option held in INSTANCE, created with a fixed resId for ResourceString.
 * It carries no fields of its own, so equals checks only the type and hashCode is a single
 * constant; toString gives "InActiveTechnicalDefault".
 */
package app.currency;

public final class InActiveTechnicalDefaultOption extends ResourceString {
    public static final InActiveTechnicalDefaultOption INSTANCE = new InActiveTechnicalDefaultOption(2131820898);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof InActiveTechnicalDefaultOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1491885783;
    }

    @Override
    public final String toString() {
        return "InActiveTechnicalDefault";
    }

    public InActiveTechnicalDefaultOption(int resId) {
        super(resId);
    }
}
