/*
 * ScbOption hands a fixed integer to ResourceString via one INSTANCE; equals compares only the
 * class, hashCode never varies, and toString returns Scb.
 */
package app.currency;

public final class ScbOption extends ResourceString {
    public static final ScbOption INSTANCE = new ScbOption(2131820622);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ScbOption);
    }

    public int hashCode() {
        return -185220768;
    }

    public String toString() {
        return "Scb";
    }

    public ScbOption(int i) {
        super(i);
    }
}
