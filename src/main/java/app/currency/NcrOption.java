/*
 * NcrOption is a shared ResourceString singleton; equals ignores the stored integer and compares
 * the class, hashCode is constant, and it prints Ncr.
 */
package app.currency;

public final class NcrOption extends ResourceString {
    public static final NcrOption INSTANCE = new NcrOption(2131820911);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof NcrOption);
    }

    public int hashCode() {
        return -1084888404;
    }

    public String toString() {
        return "Ncr";
    }

    public NcrOption(int i) {
        super(i);
    }
}
