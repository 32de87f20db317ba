/*
 * Announced option held in INSTANCE, created with a fixed resId for ResourceString. Equality
 * checks only the type, so every AnnouncedOption matches and the constant hashCode agrees;
 * toString gives "Announced".
 */
package app.currency;

public final class AnnouncedOption extends ResourceString {
    public static final AnnouncedOption INSTANCE = new AnnouncedOption(2131820595);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof AnnouncedOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1335509485;
    }

    @Override
    public final String toString() {
        return "Announced";
    }

    public AnnouncedOption(int resId) {
        super(resId);
    }
}
