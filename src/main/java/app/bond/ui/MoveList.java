/*
 * Value event recording a move from one index to another, compared and hashed by both indices.
 */
package app.bond.ui;

public final class MoveList
        implements ListMarker {
    public final int fromIndex;
    public final int toIndex;

    public MoveList(int fromIndex, int toIndex) {
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }

    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof MoveList)) {
                return false;
            }
            if (this.fromIndex != ((MoveList) object).fromIndex) {
                return false;
            }
            if (this.toIndex != ((MoveList) object).toIndex) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself, so MoveList(2, 5) hashes to 2 * 31 + 5 = 67 and
        // MoveList(5, 2) to 157, keeping reversed moves distinct.
        return Integer.hashCode(this.fromIndex) * 31 + Integer.hashCode(this.toIndex);
    }

    public final String toString() {
        return "MoveList(fromIndex=" + this.fromIndex + ", toIndex=" + this.toIndex + ")";
    }
}
