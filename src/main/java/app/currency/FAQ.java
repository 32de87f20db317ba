/*
 * Holds one shared ResourceString value in INSTANCE, built from a fixed integer id.
 */
package app.currency;

public final class FAQ extends ResourceString {
    public static final FAQ INSTANCE = new FAQ(2131820853);

    @Override
    public boolean equals(Object other) {
        // Ids are not compared; every FAQ object equals every other.
        if (this == other) {
            return true;
        }
        return other instanceof FAQ;
    }

    @Override
    public int hashCode() {
        return -340864595;
    }

    @Override
    public String toString() {
        return "FAQ";
    }

    public FAQ(int id) {
        super(id);
    }
}
