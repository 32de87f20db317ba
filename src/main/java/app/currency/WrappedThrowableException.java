package app.currency;

public final class WrappedThrowableException extends AuthException {
    public WrappedThrowableException(androidx.credentials.exceptions.GetCredentialException error) {
        // Falls back to toString() when getMessage() is null. The error is kept as the cause.
        super(error.getMessage() == null ? error.toString() : error.getMessage(), error);
    }
}
