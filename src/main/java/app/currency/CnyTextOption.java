/*
 * CnyTextOption supplies one INSTANCE passing a fixed integer to ResourceString; any two
 * CnyTextOption objects are equal under the constant hash and print CnyText.
 */
package app.currency;

public final class CnyTextOption extends ResourceString {
    public static final CnyTextOption INSTANCE = new CnyTextOption(2131820692);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof CnyTextOption);
    }

    public int hashCode() {
        return -1848569997;
    }

    public String toString() {
        return "CnyText";
    }

    public CnyTextOption(int i) {
        super(i);
    }
}
