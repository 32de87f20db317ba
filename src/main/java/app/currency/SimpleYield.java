/*
 * Provides one shared ResourceString value, INSTANCE, whose fixed integer id goes to the
 * superclass.
 */
package app.currency;

public final class SimpleYield extends ResourceString {
    public static final SimpleYield INSTANCE = new SimpleYield(2131820957);

    @Override
    public boolean equals(Object other) {
        // Every SimpleYield equals every other, so the id takes no part in comparison.
        if (this == other) {
            return true;
        }
        return other instanceof SimpleYield;
    }

    @Override
    public int hashCode() {
        return -2061148988;
    }

    @Override
    public String toString() {
        return "SimpleYield";
    }

    public SimpleYield(int id) {
        super(id);
    }
}
