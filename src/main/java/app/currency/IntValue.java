/*
 * Constraint holding a single int that it compares, hashes and prints by value.
 */
package app.currency;

public final class IntValue implements Constraint {
    public final int value;

    public IntValue(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof IntValue) && this.value == ((IntValue) obj).value;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int unchanged, so IntValue(2) hashes to 2.
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // For IntValue(2) this gives "Value(value=2)".
        return new StringBuilder("Value(value=").append(this.value).append(")").toString();
    }
}
