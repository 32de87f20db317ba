/*
 * Immutable holder of one double, with equality and hashing based on that value.
 */
package app.currency;

public final class MoreOrEqual {
    public final double value;

    public MoreOrEqual(double value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof MoreOrEqual) {
            // Double.compare treats NaN as equal to NaN but 0.0 as different from -0.0, so
            // MoreOrEqual(0.0) and MoreOrEqual(-0.0) are unequal.
            return Double.compare(this.value, ((MoreOrEqual) other).value) == 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "MoreOrEqual(value=" + this.value + ")";
    }
}
