package app.bond.chart;

/**
 * A fill defined by a single color, with no other state.
 */
public final class FilledFill implements ChartFill {
    public final long color;

    public FilledFill(long j) {
        this.color = j;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilledFill)) {
            return false;
        }
        // Equality compares the packed color longs (as Compose Color does); hashCode uses that same long.
        return this.color == ((FilledFill) other).color;
    }

    public final int hashCode() {
        return Long.hashCode(this.color);
    }

    public final String toString() {
        // Java cannot call Compose Color's toString (a mangled name), so the packed value is shown in hex.
        return "Filled(color=" + Long.toHexString(this.color) + ")";
    }
}
