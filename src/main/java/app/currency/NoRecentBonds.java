/*
 * Provides a single shared ResourceString value, INSTANCE, built with a fixed integer id.
 */
package app.currency;

public final class NoRecentBonds extends ResourceString {
    public static final NoRecentBonds INSTANCE = new NoRecentBonds(2131820871);

    @Override
    public boolean equals(Object other) {
        // Every NoRecentBonds equals every other; the fixed hashCode stays consistent with that.
        if (this == other) {
            return true;
        }
        return other instanceof NoRecentBonds;
    }

    @Override
    public int hashCode() {
        return 116480236;
    }

    @Override
    public String toString() {
        return "NoRecentBonds";
    }

    public NoRecentBonds(int id) {
        super(id);
    }
}
