/*
 * RecentsOption is a shared singleton built on ResourceString; every RecentsOption compares equal
 * regardless of its integer, hashes to one constant, and prints Recents.
 */
package app.currency;

public final class RecentsOption extends ResourceString {
    public static final RecentsOption INSTANCE = new RecentsOption(2131820970);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof RecentsOption);
    }

    public int hashCode() {
        return -432589882;
    }

    public String toString() {
        return "Recents";
    }

    public RecentsOption(int i) {
        super(i);
    }
}
