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
        // Equality is delegated to e0.s_2.c on the color long; hashCode uses that same long.
        return e0.s_2.c(this.color, ((FilledFill) other).color);
    }

    public final int hashCode() {
        return Long.hashCode(this.color);
    }

    public final String toString() {
        return "Filled(color=" + e0.s_2.i(this.color) + ")";
    }
}
