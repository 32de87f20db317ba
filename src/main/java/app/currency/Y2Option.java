/*
 * Y2Option is a ResourceString singleton; equality depends only on the class, the hash never
 * varies, and toString returns Y2.
 */
package app.currency;

public final class Y2Option extends ResourceString {
    public static final Y2Option INSTANCE = new Y2Option(2131821006);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof Y2Option);
    }

    public int hashCode() {
        return 1703279686;
    }

    public String toString() {
        return "Y2";
    }

    public Y2Option(int i) {
        super(i);
    }
}
