package app.bond.chart;

/**
 * A fill defined by a single color, with no other state.
 */
public final class DividedFill implements ChartFill {
    public final long color;

    public DividedFill(long j) {
        this.color = j;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DividedFill)) {
            return false;
        }
        // Equality compares the packed color longs (as Compose Color does); hashCode hashes the raw
        // long, so both agree.
        return this.color == ((DividedFill) other).color;
    }

    public final int hashCode() {
        return Long.hashCode(this.color);
    }

    public final String toString() {
        // Java cannot call Compose Color's toString (a mangled name), so the packed value is shown in hex.
        return "Divided(color=" + Long.toHexString(this.color) + ")";
    }
}
