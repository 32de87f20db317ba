/*
 * Shared AddNewIssuesList option passing a fixed resId to ResourceString. It carries no state of
 * its own, so equals checks only the type and hashCode stays one constant. toString gives
 * "AddNewIssuesList".
 */
package app.currency;

public final class AddNewIssuesListOption extends ResourceString {
    public static final AddNewIssuesListOption INSTANCE = new AddNewIssuesListOption(2131820620);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof AddNewIssuesListOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 66180330;
    }

    @Override
    public final String toString() {
        return "AddNewIssuesList";
    }

    public AddNewIssuesListOption(int resId) {
        super(resId);
    }
}
