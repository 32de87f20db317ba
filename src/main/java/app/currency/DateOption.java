/*
 * DateOption wraps a fixed integer via ResourceString in its INSTANCE; class-only equality pairs
 * with a constant hashCode, and toString gives Date.
 */
package app.currency;

public final class DateOption extends ResourceString {
    public static final DateOption INSTANCE = new DateOption(2131820958);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof DateOption);
    }

    public int hashCode() {
        return -508467892;
    }

    public String toString() {
        return "Date";
    }

    public DateOption(int i) {
        super(i);
    }
}
