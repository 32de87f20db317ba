/*
 * AmountSource with no fields, whose only data is the shared GroupingSeparatorPatterns.MIN value.
 * Any two AmountFilter objects are therefore equal and hash as MIN does. toString prints MIN as
 * the precision, as in "Amount(precision=…)".
 */
package app.currency;

public final class AmountFilter implements AmountSource {
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AmountFilter) {
                IntValue min = GroupingSeparatorPatterns.MIN;
                if (min.equals(min)) {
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
        return GroupingSeparatorPatterns.MIN.hashCode();
    }

    @Override
    public final String toString() {
        return "Amount(precision=" + GroupingSeparatorPatterns.MIN + ")";
    }
}
