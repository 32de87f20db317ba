/*
 * File error for a size over the limit, shared as INSTANCE with a fixed message and null cause;
 * equality is by type only.
 */
package app.currency;

public final class FileSizeException extends FileException {
    public static final FileSizeException INSTANCE = new FileSizeException("File size exceeds limits", null);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileSizeException)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1494780100;
    }

    /**
     * Gives this tag in place of the usual class-name-and-message text of Throwable.
     */
    @Override
    public final String toString() {
        return "FileSize";
    }

    public FileSizeException(String str, Throwable th) {
        super(str, th);
    }
}
