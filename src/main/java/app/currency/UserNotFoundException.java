/*
 * Authentication error whose shared INSTANCE carries a fixed user-not-found message and a null
 * cause; equals matches any instance of the type.
 */
package app.currency;

public final class UserNotFoundException extends AuthException {
    public static final UserNotFoundException INSTANCE = new UserNotFoundException("User not found error", null);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserNotFoundException)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1106301674;
    }

    /**
     * Overrides Throwable.toString, so this tag replaces the message in printed output.
     */
    @Override
    public final String toString() {
        return "UserNotFound";
    }

    public UserNotFoundException(String str, Throwable th) {
        super(str, th);
    }
}
