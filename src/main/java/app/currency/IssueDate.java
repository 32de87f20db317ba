/*
 * Keeps a single shared ResourceString value in INSTANCE, created from a fixed integer id.
 */
package app.currency;

public final class IssueDate extends ResourceString {
    public static final IssueDate INSTANCE = new IssueDate(2131820762);

    @Override
    public boolean equals(Object other) {
        // Equality ignores the id: all IssueDate objects compare equal.
        if (this == other) {
            return true;
        }
        return other instanceof IssueDate;
    }

    @Override
    public int hashCode() {
        return 1807138079;
    }

    @Override
    public String toString() {
        return "IssueDate";
    }

    public IssueDate(int id) {
        super(id);
    }
}
