/*
 * File error for an unsupported format, shared as INSTANCE with a fixed message and null cause;
 * equals matches on the type alone.
 */
package app.currency;

public final class FileFormatException extends FileException {
    public static final FileFormatException INSTANCE = new FileFormatException("File format not supported", null);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileFormatException)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1597733882;
    }

    /**
     * Replaces Throwable.toString, so the output is this tag and not the message.
     */
    @Override
    public final String toString() {
        return "FileFormat";
    }

    public FileFormatException(String str, Throwable th) {
        super(str, th);
    }
}
