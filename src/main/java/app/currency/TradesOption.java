/*
 * TradesOption passes a fixed integer to ResourceString through its INSTANCE; all TradesOption
 * objects are equal, share one constant hash, and print Trades.
 */
package app.currency;

public final class TradesOption extends ResourceString {
    public static final TradesOption INSTANCE = new TradesOption(2131820770);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof TradesOption);
    }

    public int hashCode() {
        return 1420721359;
    }

    public String toString() {
        return "Trades";
    }

    public TradesOption(int i) {
        super(i);
    }
}
