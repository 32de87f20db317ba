/*
 * Pairs a boolean with an int and compares them field by field. The constructor takes the int
 * first, while toString lists the boolean first.
 */
package app.bond.chart;

/**
 * Change of the expanded state together with the index of the last character.
 */
public final class ExpandChange {
    public final boolean isExpanded;
    public final int lastCharIndex;

    public ExpandChange(int lastCharIndex, boolean isExpanded) {
        this.isExpanded = isExpanded;
        this.lastCharIndex = lastCharIndex;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExpandChange)) {
            return false;
        }
        ExpandChange that = (ExpandChange) other;
        return this.isExpanded == that.isExpanded && this.lastCharIndex == that.lastCharIndex;
    }

    public final int hashCode() {
        // Example: for lastCharIndex 3 and isExpanded true, Boolean.hashCode(true) is 1231, times
        // 31 is 38161, plus 3 gives 38164.
        return Integer.hashCode(this.lastCharIndex) + (Boolean.hashCode(this.isExpanded) * 31);
    }

    public final String toString() {
        return "ExpandChange(isExpanded=" + this.isExpanded + ", lastCharIndex=" + this.lastCharIndex + ")";
    }
}
