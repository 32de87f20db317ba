/*
 * UsdOption is a ResourceString singleton; equals accepts any UsdOption regardless of its integer,
 * hashCode is fixed, and toString returns Usd.
 */
package app.currency;

public final class UsdOption extends ResourceString {
    public static final UsdOption INSTANCE = new UsdOption(2131820699);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof UsdOption);
    }

    public int hashCode() {
        return 1281793342;
    }

    public String toString() {
        return "Usd";
    }

    public UsdOption(int i) {
        super(i);
    }
}
