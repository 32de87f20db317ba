/*
 * Immutable chart change carrying the newly chosen chart type; two changes are equal only when
 * they hold the very same ChartType reference, and the hash follows that type's hashCode.
 */
package app.bonds.detail;

import bond.model.ChartType;

public final class GraphTypeChartChange implements ChartChange {
    public final ChartType graphType;

    public GraphTypeChartChange(ChartType graphType) {
        this.graphType = graphType;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof GraphTypeChartChange) && this.graphType == ((GraphTypeChartChange) other).graphType;
    }

    public int hashCode() {
        return this.graphType.hashCode();
    }

    public String toString() {
        return "GraphTypeChartChange(graphType=" + this.graphType + ")";
    }
}
