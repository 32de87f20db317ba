/*
 * Value pair with field-wise equals and hashCode. The constructor takes lastCharIndex before the
 * flag.
 */
package app.bond.chart;

/**
 * View state for the formula: whether it is expanded and the index of the last character.
 */
public final class FormulaViewState {
    public final boolean isFormulaExpanded;
    public final int lastCharIndex;

    public FormulaViewState(int lastCharIndex, boolean isFormulaExpanded) {
        this.isFormulaExpanded = isFormulaExpanded;
        this.lastCharIndex = lastCharIndex;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FormulaViewState)) {
            return false;
        }
        FormulaViewState that = (FormulaViewState) other;
        return this.isFormulaExpanded == that.isFormulaExpanded && this.lastCharIndex == that.lastCharIndex;
    }

    public final int hashCode() {
        // Example: for lastCharIndex 0 and isFormulaExpanded false, 1237 × 31 = 38347, plus 0
        // gives 38347.
        return Integer.hashCode(this.lastCharIndex) + (Boolean.hashCode(this.isFormulaExpanded) * 31);
    }

    /**
     * The printed label is ViewState, not the class name.
     */
    public final String toString() {
        return "ViewState(isFormulaExpanded=" + this.isFormulaExpanded + ", lastCharIndex=" + this.lastCharIndex + ")";
    }
}
