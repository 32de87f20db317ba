/*
 * MacaulayOption supplies a shared INSTANCE built on ResourceString; equality checks only the
 * class, matching the constant hashCode, and toString yields Macaulay.
 */
package app.currency;

public final class MacaulayOption extends ResourceString {
    public static final MacaulayOption INSTANCE = new MacaulayOption(2131820943);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof MacaulayOption);
    }

    public int hashCode() {
        return -381946304;
    }

    public String toString() {
        return "Macaulay";
    }

    public MacaulayOption(int i) {
        super(i);
    }
}
