/*
 * Authentication error whose shared INSTANCE carries a fixed message about a missing credential
 * and a null cause; equals accepts any instance of the type.
 */
package app.currency;

public final class NoGoogleCredentialException extends AuthException {
    public static final NoGoogleCredentialException INSTANCE = new NoGoogleCredentialException("No google credential found", null);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoGoogleCredentialException)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -342333215;
    }

    /**
     * Overrides Throwable.toString, so the result is this tag, without the message.
     */
    @Override
    public final String toString() {
        return "NoGoogleCredential";
    }

    public NoGoogleCredentialException(String str, Throwable th) {
        super(str, th);
    }
}
