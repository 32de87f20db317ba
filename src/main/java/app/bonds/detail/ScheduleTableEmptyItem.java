/*
 * Chart entry with no fields for a schedule without payments, so its text always shows
 * NoSchedulePayments.INSTANCE and its hash is a constant.
 */
package app.bonds.detail;

import app.currency.NoSchedulePayments;

import app.bond.card.BrokerItemKt;

public final class ScheduleTableEmptyItem implements ChartItem {

    @Override // app.bonds.detail.ChartItem
    public String getId() {
        return BrokerItemKt.itemTypeName(this);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScheduleTableEmptyItem)) {
            return false;
        }
        // After the type check the result depends only on NoSchedulePayments.INSTANCE compared
        // with itself; the other item's contents play no part.
        NoSchedulePayments noSchedulePayments = NoSchedulePayments.INSTANCE;
        ScheduleTableEmptyItem scheduleTableEmptyItem = (ScheduleTableEmptyItem) other;
        scheduleTableEmptyItem.getClass();
        return noSchedulePayments.equals(noSchedulePayments);
    }

    public int hashCode() {
        return -759660339;
    }

    public String toString() {
        return "ScheduleTableEmptyItem(message=" + NoSchedulePayments.INSTANCE + ")";
    }
}
