/*
 * ThousandsForSpreadCondition is a ThemeSlot wrapping an AbsMoreThanFilter; equality delegates to
 * the wrapped condition's equals, while hashCode is the hash of the constant 10000.0 for every
 * instance, so equal objects always share a hash.
 */
package app.currency;

public final class ThousandsForSpreadCondition implements ThemeSlot {
    public final AbsMoreThanFilter condition;

    public ThousandsForSpreadCondition(AbsMoreThanFilter modeEnum) {
        this.condition = modeEnum;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ThousandsForSpreadCondition) && this.condition.equals(((ThousandsForSpreadCondition) obj).condition);
    }

    public int hashCode() {
        return Double.hashCode(10000.0);
    }

    public String toString() {
        return "ThousandsForSpread(condition=" + this.condition + ")";
    }
}
