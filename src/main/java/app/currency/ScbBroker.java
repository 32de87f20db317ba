/*
 * Holds one shared ResourceString value in INSTANCE, constructed from a fixed integer id.
 */
package app.currency;

public final class ScbBroker extends ResourceString {
    public static final ScbBroker INSTANCE = new ScbBroker(2131820931);

    @Override
    public boolean equals(Object other) {
        // Equality is by type only, so all ScbBroker objects compare equal.
        if (this == other) {
            return true;
        }
        return other instanceof ScbBroker;
    }

    @Override
    public int hashCode() {
        return 1200844572;
    }

    @Override
    public String toString() {
        return "ScbBroker";
    }

    public ScbBroker(int id) {
        super(id);
    }
}
