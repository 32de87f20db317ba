/*
 * Value object for an AbsMoreThan filter whose value is fixed at 10000.0 in every method. It holds
 * no field that varies, so any two instances are equal, share Double.hashCode(10000.0), and print
 * "AbsMoreThan(value=10000.0)".
 */
package app.currency;

public final class AbsMoreThanFilter {
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AbsMoreThanFilter) {
                if (Double.compare(10000.0, 10000.0) == 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(10000.0);
    }

    @Override
    public final String toString() {
        return "AbsMoreThan(value=" + 10000.0 + ')';
    }
}
