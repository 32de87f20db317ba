/*
 * CashFlowOption has a shared INSTANCE built on ResourceString with a fixed integer; all
 * CashFlowOption objects are equal, hash to one constant, and print CashFlow.
 */
package app.currency;

public final class CashFlowOption extends ResourceString {
    public static final CashFlowOption INSTANCE = new CashFlowOption(2131820919);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof CashFlowOption);
    }

    public int hashCode() {
        return -438781145;
    }

    public String toString() {
        return "CashFlow";
    }

    public CashFlowOption(int i) {
        super(i);
    }
}
