/*
 * QuantityPeriod counting months. The constructor passes the quantity and a fixed labelResId to
 * the superclass and keeps its own copy in monthCount. That copy alone decides equality, hashing
 * and the printed form.
 */
package app.currency;

public final class MonthsPeriod extends QuantityPeriod {
    public final int monthCount;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof MonthsPeriod)) {
            return false;
        }

        MonthsPeriod monthsPeriod = (MonthsPeriod) o;
        return this.monthCount == monthsPeriod.monthCount;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.monthCount);
    }

    @Override
    public final String toString() {
        // For new MonthsPeriod(6) this gives "Months(quantity=6)", and hashCode returns
        // Integer.hashCode(6), which is 6.
        return new StringBuilder("Months(quantity=")
                .append(this.monthCount)
                .append(")").toString();
    }

    public MonthsPeriod(int quantity) {
        super(quantity, 2131689473);
        this.monthCount = quantity;
    }
}
