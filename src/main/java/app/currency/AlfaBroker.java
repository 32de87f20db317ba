/*
 * Keeps one shared ResourceString value in INSTANCE, built from a fixed integer id.
 */
package app.currency;

public final class AlfaBroker extends ResourceString {
    public static final AlfaBroker INSTANCE = new AlfaBroker(2131820583);

    @Override
    public boolean equals(Object other) {
        // The id is not compared, so any two AlfaBroker objects are equal.
        if (this == other) {
            return true;
        }
        return other instanceof AlfaBroker;
    }

    @Override
    public int hashCode() {
        return 1774311214;
    }

    @Override
    public String toString() {
        return "AlfaBroker";
    }

    public AlfaBroker(int id) {
        super(id);
    }
}
