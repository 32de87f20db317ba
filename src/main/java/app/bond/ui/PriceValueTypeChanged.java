/*
 * Value change event carrying a PriceType, equal to another such event only when both hold the
 * same PriceType reference.
 */
package app.bond.ui;

public final class PriceValueTypeChanged implements ValueChange {
    public final PriceType priceType;

    public PriceValueTypeChanged(PriceType priceType) {
        this.priceType = priceType;
    }

    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof PriceValueTypeChanged)) {
                return false;
            }
            if (this.priceType != ((PriceValueTypeChanged) object).priceType) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // A null priceType makes hashCode throw NullPointerException, while equals still works
        // with null.
        return this.priceType.hashCode();
    }

    public final String toString() {
        return "PriceValueTypeChanged(priceType=" + this.priceType + ")";
    }
}
