/*
 * Chart entry holding a list of month columns; its id comes from getId, while equality, hash and
 * text all follow the column list.
 */
package app.bonds.detail;

import java.util.ArrayList;

import app.bond.card.BrokerItemKt;

public final class ScheduleMatrixHeaderItem implements ChartItem {
    public final ArrayList monthColumns;

    public ScheduleMatrixHeaderItem(ArrayList monthColumns) {
        // Keeps the caller's list itself, not a copy, so later changes to that list change equals,
        // hashCode and toString.
        this.monthColumns = monthColumns;
    }

    @Override // app.bonds.detail.ChartItem
    public String getId() {
        return BrokerItemKt.itemTypeName(this);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScheduleMatrixHeaderItem)) {
            return false;
        }
        ScheduleMatrixHeaderItem scheduleMatrixHeaderItem = (ScheduleMatrixHeaderItem) other;
        return this.monthColumns.equals(scheduleMatrixHeaderItem.monthColumns);
    }

    public int hashCode() {
        return this.monthColumns.hashCode();
    }

    public String toString() {
        return "ScheduleMatrixHeaderItem(monthColumns=" + this.monthColumns + ")";
    }
}
