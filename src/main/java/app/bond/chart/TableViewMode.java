/*
 * Table view mode that carries one flag, showPastPayments. Equality and hash depend on that flag,
 * so two instances with the same flag are equal.
 */
package app.bond.chart;

import app.currency.IconType;

/** View mode: Table format. */
public final class TableViewMode implements ViewMode {
    public final boolean showPastPayments;

    public TableViewMode(boolean showPastPayments) {
        this.showPastPayments = showPastPayments;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TableViewMode)) {
            return false;
        }
        return this.showPastPayments == ((TableViewMode) other).showPastPayments;
    }

    @Override
    public final IconType getIcon() {
        // A TableViewMode never equals MatrixViewMode.instance under this class's equals, so the
        // result is ScheduleTable whatever showPastPayments is.
        if (equals(MatrixViewMode.instance)) {
            return IconType.ScheduleMatrix;
        }
        return IconType.ScheduleTable;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.showPastPayments);
    }

    public final String toString() {
        return "Table(showPastPayments=" + this.showPastPayments + ")";
    }
}
