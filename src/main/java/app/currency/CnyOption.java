/*
 * CnyOption is a ResourceString singleton; equals compares the class only, hashCode returns a
 * fixed value for every instance, and toString yields Cny.
 */
package app.currency;

public final class CnyOption extends ResourceString {
    public static final CnyOption INSTANCE = new CnyOption(2131820696);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof CnyOption);
    }

    public int hashCode() {
        return 1281775910;
    }

    public String toString() {
        return "Cny";
    }

    public CnyOption(int i) {
        super(i);
    }
}
