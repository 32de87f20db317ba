/*
 * AnyOption2 is a ResourceString singleton; equality depends only on the class, never on the
 * stored integer, matching the constant hashCode, and it prints Any.
 */
package app.currency;

public final class AnyOption2 extends ResourceString {
    public static final AnyOption2 INSTANCE = new AnyOption2(2131820596);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof AnyOption2);
    }

    public int hashCode() {
        return 1281773988;
    }

    public String toString() {
        return "Any";
    }

    public AnyOption2(int i) {
        super(i);
    }
}
