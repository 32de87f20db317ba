/*
 * QuantityPeriod counting days. The constructor hands the quantity and a fixed labelResId to the
 * superclass, and keeps its own copy in dayCount, which alone drives equality, hashing and
 * toString.
 */
package app.currency;

public final class DaysPeriod extends QuantityPeriod {
    public final int dayCount;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof DaysPeriod)) {
            return false;
        }

        DaysPeriod daysPeriod = (DaysPeriod) o;
        return this.dayCount == daysPeriod.dayCount;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.dayCount);
    }

    @Override
    public final String toString() {
        // For new DaysPeriod(3) this yields "Days(quantity=3)", and hashCode gives
        // Integer.hashCode(3), which is 3.
        return new StringBuilder("Days(quantity=")
                .append(this.dayCount)
                .append(")").toString();
    }

    public DaysPeriod(int quantity) {
        super(quantity, 2131689472);
        this.dayCount = quantity;
    }
}
