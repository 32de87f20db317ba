/*
 * StructureOption is a singleton ResourceString; any StructureOption equals another regardless of
 * the wrapped integer, all hash to a constant, and toString prints Structure.
 */
package app.currency;

public final class StructureOption extends ResourceString {
    public static final StructureOption INSTANCE = new StructureOption(2131820924);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof StructureOption);
    }

    public int hashCode() {
        return -1306454515;
    }

    public String toString() {
        return "Structure";
    }

    public StructureOption(int i) {
        super(i);
    }
}
