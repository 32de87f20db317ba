/*
 * Marker base for the day, month and year periods, holding a quantity and a labelResId fixed at
 * construction.
 */
package app.currency;

public abstract class QuantityPeriod implements Marker {
    public final int quantity;
    public final int labelResId;

    public QuantityPeriod(int quantity, int labelResId) {
        this.quantity = quantity;
        this.labelResId = labelResId;
    }
}
