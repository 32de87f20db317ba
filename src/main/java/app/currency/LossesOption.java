/*
 * LossesOption wraps a fixed integer through ResourceString in one INSTANCE; any LossesOption
 * equals another under the constant hash and prints Losses.
 */
package app.currency;

public final class LossesOption extends ResourceString {
    public static final LossesOption INSTANCE = new LossesOption(2131820923);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof LossesOption);
    }

    public int hashCode() {
        return 1181877431;
    }

    public String toString() {
        return "Losses";
    }

    public LossesOption(int i) {
        super(i);
    }
}
