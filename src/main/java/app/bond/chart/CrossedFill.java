package app.bond.chart;

/**
 * A fill defined by a single color, with no other state.
 */
public final class CrossedFill implements ChartFill {
    public final long color;

    public CrossedFill(long j) {
        this.color = j;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CrossedFill)) {
            return false;
        }
        // Equality compares the packed color longs (as Compose Color does), while hashCode hashes that
        // same long directly.
        return this.color == ((CrossedFill) other).color;
    }

    public final int hashCode() {
        return Long.hashCode(this.color);
    }

    public final String toString() {
        // Java cannot call Compose Color's toString (a mangled name), so the packed value is shown in hex.
        return "Crossed(color=" + Long.toHexString(this.color) + ")";
    }
}
