/*
 * Presets option held in INSTANCE, created on ResourceString with a fixed resId. Every
 * PresetsOption equals every other and returns the same constant hash; toString gives "Presets".
 */
package app.currency;

public final class PresetsOption extends ResourceString {
    public static final PresetsOption INSTANCE = new PresetsOption(2131820851);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof PresetsOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1874405441;
    }

    @Override
    public final String toString() {
        return "Presets";
    }

    public PresetsOption(int resId) {
        super(resId);
    }
}
