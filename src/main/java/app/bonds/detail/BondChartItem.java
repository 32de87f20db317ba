/*
 * Marker chart entry with one shared instance; its id comes from BrokerItemKt.itemTypeName, so it
 * carries no data of its own.
 */
package app.bonds.detail;

import app.bond.card.BrokerItemKt;

public final class BondChartItem implements ChartItem {

    public static final BondChartItem instance = new BondChartItem();

    @Override // app.bonds.detail.ChartItem
    public String getId() {
        return BrokerItemKt.itemTypeName(this);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any BondChartItem counts as equal, matching the constant hashCode below.
        return other instanceof BondChartItem;
    }

    public int hashCode() {
        return 2129064034;
    }

    public String toString() {
        return "BondChartItem";
    }
}
