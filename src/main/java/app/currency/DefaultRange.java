/*
 * Constraint with no fields; all its instances are equal, and it prints itself as a range from 0
 * to 2.
 */
package app.currency;

public final class DefaultRange implements Constraint {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultRange)) {
            return false;
        }
        ((DefaultRange) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // Evaluates to 2 + 0 * 31 = 2 on every call.
        return Integer.hashCode(2) + (Integer.hashCode(0) * 31);
    }

    @Override
    public final String toString() {
        return "MinMax(min=0, max=2)";
    }
}
