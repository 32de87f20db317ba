/*
 * RubTextOption is a ResourceString singleton; all RubTextOption objects are equal whatever
 * integer they hold, share one fixed hash, and print RubText.
 */
package app.currency;

public final class RubTextOption extends ResourceString {
    public static final RubTextOption INSTANCE = new RubTextOption(2131820694);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof RubTextOption);
    }

    public int hashCode() {
        return -1241753596;
    }

    public String toString() {
        return "RubText";
    }

    public RubTextOption(int i) {
        super(i);
    }
}
