/*
 * Pair of double bounds with value equality, a hash and a string form; nothing checks that min is
 * not above max.
 */
package app.ixmerex;

public final class MinMaxAmount {
    public final double min;
    public final double max;

    public MinMaxAmount(double d, double d2) {
        this.min = d;
        this.max = d2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MinMaxAmount)) {
            return false;
        }
        double d = min;
        MinMaxAmount minMaxAmount = (MinMaxAmount) obj;
        // Double.compare rather than == makes NaN equal to NaN and 0.0 differ from -0.0, which
        // keeps equals consistent with Double.hashCode.
        if (Double.compare(d, minMaxAmount.min) != 0) {
            return false;
        }
        return Double.compare(max, minMaxAmount.max) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(min) * 31 + Double.hashCode(max);
    }

    @Override
    public final String toString() {
        return "MinMaxAmount(min=" + min + ", max=" + max + ")";
    }
}
