/*
 * Authentication error whose shared INSTANCE carries the user-cancelled sign-in message and a null
 * cause; equals matches any instance of the type.
 */
package app.currency;

public final class CancelGoogleSignInException extends AuthException {
    public static final CancelGoogleSignInException INSTANCE = new CancelGoogleSignInException("Sign in is cancelled by the user", null);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CancelGoogleSignInException)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1272799447;
    }

    /**
     * Overrides Throwable.toString, so printing yields this short tag without the message text.
     */
    @Override
    public final String toString() {
        return "CancelGoogleSingIn";
    }

    public CancelGoogleSignInException(String str, Throwable th) {
        super(str, th);
    }
}
