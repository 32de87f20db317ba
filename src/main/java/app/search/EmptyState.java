/*
 * Singleton marker state: every EmptyState equals any other, hashes to one fixed constant and
 * prints as Empty.
 */
package app.search;

public final class EmptyState extends com.google.android.gms.internal.measurement.W1_2 {
    public static final EmptyState EMPTY = new EmptyState();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        return obj instanceof EmptyState;
    }

    @Override
    public int hashCode() { return 779151942; }

    @Override
    public String toString() { return "Empty"; }
}
