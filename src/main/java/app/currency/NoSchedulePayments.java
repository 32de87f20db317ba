/*
 * Provides a single shared ResourceString value, INSTANCE, whose fixed integer id is passed to
 * ResourceString.
 */
package app.currency;

public final class NoSchedulePayments extends ResourceString {
    public static final NoSchedulePayments INSTANCE = new NoSchedulePayments(2131820872);

    @Override
    public boolean equals(Object other) {
        // Equality depends only on the type, so any two NoSchedulePayments objects are equal.
        if (this == other) {
            return true;
        }
        return other instanceof NoSchedulePayments;
    }

    @Override
    public int hashCode() {
        return -759660339;
    }

    @Override
    public String toString() {
        return "NoSchedulePayments";
    }

    public NoSchedulePayments(int id) {
        super(id);
    }
}
