/*
 * Duration option kept in INSTANCE, built with a fixed resId on ResourceString. Equality checks
 * only the type, so all instances match and share a constant hashCode; toString gives "Duration".
 */
package app.currency;

public final class DurationOption extends ResourceString {
    public static final DurationOption INSTANCE = new DurationOption(2131820942);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof DurationOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1396098098;
    }

    @Override
    public final String toString() {
        return "Duration";
    }

    public DurationOption(int resId) {
        super(resId);
    }
}
