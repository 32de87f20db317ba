/*
 * Abstract Error subtype that passes its message and cause straight to Error.
 */
package app.currency;

public abstract class WrappedError extends Error {
    public WrappedError(String message, Throwable cause) {
        super(message, cause);
    }
}
