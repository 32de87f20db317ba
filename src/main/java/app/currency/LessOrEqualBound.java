/*
 * Bound holding one double, equal to any other LessOrEqualBound with the same value.
 */
package app.currency;

public final class LessOrEqualBound implements Bound {
    public final double value;

    public LessOrEqualBound(double d) {
        this.value = d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // Double.hashCode.
        return (obj instanceof LessOrEqualBound) && Double.compare(this.value, ((LessOrEqualBound) obj).value) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "LessOrEqual(value=" + this.value + ")";
    }
}
