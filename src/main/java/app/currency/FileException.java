/*
 * Abstract parent of the file errors; it forwards a message and a cause to WrappedError.
 */
package app.currency;

public abstract class FileException extends WrappedError {
    public FileException(String str, Throwable th) {
        super(str, th);
    }
}
