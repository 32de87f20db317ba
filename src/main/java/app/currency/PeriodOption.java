/*
 * PeriodOption is a PeriodLabel value object pairing an int period with a boolean perYear; equals
 * requires both fields to match, and toString shows both.
 */
package app.currency;

public final class PeriodOption extends PeriodLabel {
    public final int period;
    public final boolean perYear;

    public PeriodOption(int i, boolean z) {
        this.period = i;
        this.perYear = z;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof PeriodOption) && this.period == ((PeriodOption) obj).period && this.perYear == ((PeriodOption) obj).perYear) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so period 12 with perYear true
        // hashes to 12*31+1231 = 1603.
        return (Integer.hashCode(this.period) * 31) + Boolean.hashCode(this.perYear);
    }

    public String toString() {
        return "Period(period=" + this.period + ", perYear=" + this.perYear + ")";
    }
}
