package app.currency;

// Fixed bound: the value is always -100.0, so all instances are equal.
public final class Less implements Bound {

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Less) {
            // This compares two constants, so it is always true; any Less equals any other Less.
            return Double.compare(-100.0d, -100.0d) == 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(-100.0d);
    }

    @Override
    public final String toString() {
        return "Less(value=-100.0)";
    }
}
