/*
 * Abstract parent of the authentication errors; it forwards a message and a cause to WrappedError.
 */
package app.currency;

public abstract class AuthException extends WrappedError {
    public AuthException(String str, Throwable th) {
        super(str, th);
    }
}
