/*
 * D90Option is a shared ResourceString singleton; equals accepts any D90Option regardless of its
 * integer, hashCode is constant, and toString prints D90.
 */
package app.currency;

public final class D90Option extends ResourceString {
    public static final D90Option INSTANCE = new D90Option(2131820704);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof D90Option);
    }

    public int hashCode() {
        return 1262042798;
    }

    public String toString() {
        return "D90";
    }

    public D90Option(int i) {
        super(i);
    }
}
