/*
 * Pairs a Bound held in min with a MoreOrEqual held in max, giving value-based equals, hashCode
 * and toString over the two.
 */
package app.currency;

public final class MinMaxRange {
    public final Bound min;
    public final MoreOrEqual max;

    public MinMaxRange(Bound bound, MoreOrEqual priceState) {
        this.min = bound;
        this.max = priceState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MinMaxRange)) {
            return false;
        }
        MinMaxRange minMaxRange = (MinMaxRange) obj;
        // Both fields are dereferenced here and in hashCode, so neither may be null.
        return this.min.equals(minMaxRange.min) && this.max.equals(minMaxRange.max);
    }

    @Override
    public final int hashCode() {
        // Computed as Double.hashCode(max.value) + min.hashCode() * 31, so only the double value
        // of max feeds the hash.
        return Double.hashCode(this.max.value) + (this.min.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MinMax(min=" + this.min + ", max=" + this.max + ")";
    }
}
