/*
 * Provides one shared ResourceString value, INSTANCE, whose fixed integer id goes to the
 * ResourceString constructor.
 */
package app.currency;

public final class FollowUsOnTelegram extends ResourceString {
    public static final FollowUsOnTelegram INSTANCE = new FollowUsOnTelegram(2131820854);

    @Override
    public boolean equals(Object other) {
        // Equality checks only the type, so any two FollowUsOnTelegram objects match whatever
        // their ids.
        if (this == other) {
            return true;
        }
        return other instanceof FollowUsOnTelegram;
    }

    @Override
    public int hashCode() {
        return 1130408984;
    }

    @Override
    public String toString() {
        return "FollowUsOnTelegram";
    }

    public FollowUsOnTelegram(int id) {
        super(id);
    }
}
