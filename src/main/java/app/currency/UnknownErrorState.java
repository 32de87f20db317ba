/*
 * UnknownErrorState is a WrappedError singleton built with the message "Unknown error" and a null
 * cause; every UnknownErrorState equals every other, hashes to a constant, and prints Unknown.
 */
package app.currency;

public final class UnknownErrorState extends WrappedError {
    public static final UnknownErrorState INSTANCE = new UnknownErrorState("Unknown error", null);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof UnknownErrorState);
    }

    public int hashCode() {
        return -384522046;
    }

    public String toString() {
        return "Unknown";
    }

    public UnknownErrorState(String str, Throwable th) {
        super(str, th);
    }
}
