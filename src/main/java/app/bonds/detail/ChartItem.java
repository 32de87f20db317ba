/*
 * Contract for chart list entries: each supplies a string id via getId.
 */
package app.bonds.detail;

public interface ChartItem {
    ChartItemCompanion Companion = ChartItemCompanion.INSTANCE;

    String getId();
}
