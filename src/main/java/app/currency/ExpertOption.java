/*
 * ExpertOption passes a fixed integer to ResourceString in its singleton; any ExpertOption equals
 * any other, hashes identically, and prints Expert.
 */
package app.currency;

public final class ExpertOption extends ResourceString {
    public static final ExpertOption INSTANCE = new ExpertOption(2131820907);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ExpertOption);
    }

    public int hashCode() {
        return -519768453;
    }

    public String toString() {
        return "Expert";
    }

    public ExpertOption(int i) {
        super(i);
    }
}
