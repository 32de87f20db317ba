/*
 * CurrentOption is a singleton ResourceString; equality ignores the wrapped integer and looks at
 * the class alone, keeping the fixed hashCode valid, and it prints Current.
 */
package app.currency;

public final class CurrentOption extends ResourceString {
    public static final CurrentOption INSTANCE = new CurrentOption(2131820940);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof CurrentOption);
    }

    public int hashCode() {
        return -1822399943;
    }

    public String toString() {
        return "Current";
    }

    public CurrentOption(int i) {
        super(i);
    }
}
