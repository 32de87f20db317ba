/*
 * GeneralOption is a ResourceString singleton; equals compares the class alone, never the integer,
 * so its constant hashCode stays consistent, and it prints General.
 */
package app.currency;

public final class GeneralOption extends ResourceString {
    public static final GeneralOption INSTANCE = new GeneralOption(2131820767);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof GeneralOption);
    }

    public int hashCode() {
        return 2079911848;
    }

    public String toString() {
        return "General";
    }

    public GeneralOption(int i) {
        super(i);
    }
}
