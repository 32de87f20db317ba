/*
 * NewIssuesOption wraps a fixed integer via ResourceString in its INSTANCE; all NewIssuesOption
 * objects are equal, hash identically, and print NewIssues.
 */
package app.currency;

public final class NewIssuesOption extends ResourceString {
    public static final NewIssuesOption INSTANCE = new NewIssuesOption(2131820620);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof NewIssuesOption);
    }

    public int hashCode() {
        return -693984440;
    }

    public String toString() {
        return "NewIssues";
    }

    public NewIssuesOption(int i) {
        super(i);
    }
}
