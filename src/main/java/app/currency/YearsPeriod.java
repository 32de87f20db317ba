/*
 * QuantityPeriod counting years. The constructor hands the quantity and a fixed labelResId to the
 * superclass and stores its own copy in yearCount. Only that copy is compared, hashed and printed.
 */
package app.currency;

public final class YearsPeriod extends QuantityPeriod {
    public final int yearCount;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof YearsPeriod)) {
            return false;
        }

        YearsPeriod yearsPeriod = (YearsPeriod) o;
        return this.yearCount == yearsPeriod.yearCount;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.yearCount);
    }

    @Override
    public final String toString() {
        // For new YearsPeriod(2) this gives "Yrs(quantity=2)", and hashCode returns
        // Integer.hashCode(2), which is 2.
        return new StringBuilder("Yrs(quantity=")
                .append(this.yearCount)
                .append(")").toString();
    }

    public YearsPeriod(int quantity) {
        super(quantity, 2131689474);
        this.yearCount = quantity;
    }
}
