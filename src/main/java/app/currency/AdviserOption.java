/*
 * AdviserOption is a shared INSTANCE wrapping a fixed integer through ResourceString; equals
 * accepts any AdviserOption, hashCode never varies, and toString returns Adviser.
 */
package app.currency;

public final class AdviserOption extends ResourceString {
    public static final AdviserOption INSTANCE = new AdviserOption(2131820968);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof AdviserOption);
    }

    public int hashCode() {
        return 1648757976;
    }

    public String toString() {
        return "Adviser";
    }

    public AdviserOption(int i) {
        super(i);
    }
}
