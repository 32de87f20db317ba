/*
 * Holds three lists (dates, yields and prices) with loading and error flags as one value that is
 * compared and hashed field by field. The lists sit in Object fields, and each getter casts them
 * back without checking element types, so a wrong element type only fails when an element is used.
 * copy shares the same list references and changes only the flags.
 */
package app.bond.chart;

import java.util.List;

import app.codes.CodeUtils;

/**
 * State of the bond chart: dates, effective yields and prices, with loading and error flags.
 */
public final class BondChartViewState {
    public final Object date;
    public final Object yieldEffective;
    public final Object price;
    public final boolean isLoading;
    public final boolean isError;

    /** The points' dates, in order (the chart's x axis). */
    public final List<?> getPoints() {
        return (List<?>) date;
    }

    /** The yields at the points (ChartType.YIELD). */
    @SuppressWarnings("unchecked")
    public final List<Double> getPrimaryValues() {
        return (List<Double>) yieldEffective;
    }

    /** The prices at the points (ChartType.PRICE). */
    @SuppressWarnings("unchecked")
    public final List<Double> getSecondaryValues() {
        return (List<Double>) price;
    }

    public BondChartViewState(List list, List list2, List list3, boolean z, boolean z2) {
        this.date = list;
        this.yieldEffective = list2;
        this.price = list3;
        this.isLoading = z;
        this.isError = z2;
    }

    /**
     * isLoading is taken from z as given, and only bit 16 of mask is read. Example: with
     * state.isError false, copy(state, true, 16) gives isLoading true and isError false, while
     * copy(state, true, 0) gives isError true.
     */
    public static BondChartViewState copy(BondChartViewState state, boolean z, int mask) {
        Object date = state.date;
        Object yieldEffective = state.yieldEffective;
        Object price = state.price;
        // Bit 0x10 keeps the current error flag; otherwise it is set
        boolean z2 = (mask & 16) != 0 ? state.isError : true;
        return new BondChartViewState((List) date, (List) yieldEffective, (List) price, z, z2);
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof BondChartViewState)) {
                return false;
            }
            BondChartViewState other2 = (BondChartViewState) other;
            // The lists are compared with equals, so separate lists holding equal elements count
            // as equal. date, yieldEffective and price must be non-null here and in hashCode.
            if (!this.date.equals(other2.date)) {
                return false;
            }
            if (!this.yieldEffective.equals(other2.yieldEffective)) {
                return false;
            }
            if (!this.price.equals(other2.price)) {
                return false;
            }
            if (!(this.isLoading == other2.isLoading) || this.isError != other2.isError) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        int result = date.hashCode() * 31;
        int result2 = (yieldEffective.hashCode() + result) * 31;
        // The price step is combined with isLoading through CodeUtils.combineBoolHash, and
        // isError's hash is added last with no further multiply by 31.
        int result3 = CodeUtils.combineBoolHash((price.hashCode() + result2) * 31, 31, this.isLoading);
        return Boolean.hashCode(this.isError) + result3;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BondChartViewState(date=");
        sb.append(this.date);
        sb.append(", yieldEffective=");
        sb.append(this.yieldEffective);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", isError=");
        sb.append(this.isError);
        sb.append(")");
        return sb.toString();
    }
}
