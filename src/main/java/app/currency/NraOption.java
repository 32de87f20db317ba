/*
 * NraOption is a ResourceString singleton; any NraOption equals any other whatever integer it
 * holds, shares one fixed hash, and prints Nra.
 */
package app.currency;

public final class NraOption extends ResourceString {
    public static final NraOption INSTANCE = new NraOption(2131820912);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof NraOption);
    }

    public int hashCode() {
        return -1084887956;
    }

    public String toString() {
        return "Nra";
    }

    public NraOption(int i) {
        super(i);
    }
}
