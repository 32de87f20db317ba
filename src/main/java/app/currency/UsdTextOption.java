/*
 * UsdTextOption wraps a fixed integer via ResourceString in one shared INSTANCE; class-only
 * equality pairs with a constant hash, and toString prints UsdText.
 */
package app.currency;

public final class UsdTextOption extends ResourceString {
    public static final UsdTextOption INSTANCE = new UsdTextOption(2131820695);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof UsdTextOption);
    }

    public int hashCode() {
        return 1365346187;
    }

    public String toString() {
        return "UsdText";
    }

    public UsdTextOption(int i) {
        super(i);
    }
}
