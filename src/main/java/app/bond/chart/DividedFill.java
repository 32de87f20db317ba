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
        // Equality uses e0.s_2.c on the color long; hashCode hashes the raw long, so both must
        // agree.
        return e0.s_2.c(this.color, ((DividedFill) other).color);
    }

    public final int hashCode() {
        return Long.hashCode(this.color);
    }

    public final String toString() {
        return "Divided(color=" + e0.s_2.i(this.color) + ")";
    }
}
