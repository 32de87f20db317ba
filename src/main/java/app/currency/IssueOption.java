/*
 * Shared DateSubtitleSource with no state and no resId, printed as "Issue". Equality checks only
 * the type, so every IssueOption matches and the fixed hashCode stays consistent.
 */
package app.currency;

public final class IssueOption implements DateSubtitleSource {
    public static final IssueOption INSTANCE = new IssueOption();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof IssueOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1277342759;
    }

    @Override
    public final String toString() {
        return "Issue";
    }

    public IssueOption() {
    }
}
