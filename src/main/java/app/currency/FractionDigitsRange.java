/*
 * Immutable pair of minimum and maximum fraction-digit counts with value-based equals, hashCode
 * and toString; NONE and DEFAULT are preset pairs.
 */
package app.currency;

public final class FractionDigitsRange {
    public static final FractionDigitsRange NONE = new FractionDigitsRange(0, 0);
    public static final FractionDigitsRange DEFAULT = new FractionDigitsRange(0, 20);
    public final int minFractionDigits;
    public final int maxFractionDigits;

    /**
     * The first argument is the minimum and the second the maximum; both are stored exactly as
     * passed.
     */
    public FractionDigitsRange(int i, int i2) {
        this.minFractionDigits = i;
        this.maxFractionDigits = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FractionDigitsRange)) {
            return false;
        }
        FractionDigitsRange fractionDigitsRange = (FractionDigitsRange) obj;
        // Two ranges are equal only when both counts match, so (0, 20) equals DEFAULT but (0, 2)
        // does not.
        return this.minFractionDigits == fractionDigitsRange.minFractionDigits && this.maxFractionDigits == fractionDigitsRange.maxFractionDigits;
    }

    @Override
    public final int hashCode() {
        // Combines as max + min * 31: DEFAULT (0, 20) gives 20, and (2, 4) gives 4 + 62 = 66.
        return Integer.hashCode(this.maxFractionDigits) + (Integer.hashCode(this.minFractionDigits) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MinMaxFractionDigits(minFractionDigits=");
        sb.append(this.minFractionDigits);
        sb.append(", maxFractionDigits=");
        return sb.append(this.maxFractionDigits).append(")").toString();
    }
}
