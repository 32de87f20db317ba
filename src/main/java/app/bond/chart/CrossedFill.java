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
        // Equality goes through e0.s_2.c on the color long, while hashCode hashes that same long
        // directly.
        return e0.s_2.c(this.color, ((CrossedFill) other).color);
    }

    public final int hashCode() {
        return Long.hashCode(this.color);
    }

    public final String toString() {
        return "Crossed(color=" + e0.s_2.i(this.color) + ")";
    }
}
