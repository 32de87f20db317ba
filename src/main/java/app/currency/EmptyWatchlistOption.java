/*
 * EmptyWatchlist option held in INSTANCE, created on ResourceString with a fixed resId. Any two
 * EmptyWatchlistOption objects are equal and hash alike; toString gives "EmptyWatchlist".
 */
package app.currency;

public final class EmptyWatchlistOption extends ResourceString {
    public static final EmptyWatchlistOption INSTANCE = new EmptyWatchlistOption(2131821003);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof EmptyWatchlistOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 2108575016;
    }

    @Override
    public final String toString() {
        return "EmptyWatchlist";
    }

    public EmptyWatchlistOption(int resId) {
        super(resId);
    }
}
