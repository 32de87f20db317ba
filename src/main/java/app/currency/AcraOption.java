/*
 * AcraOption is a singleton whose INSTANCE passes a fixed integer to ResourceString; all
 * AcraOption objects are equal, share one constant hash, and print Acra.
 */
package app.currency;

public final class AcraOption extends ResourceString {
    public static final AcraOption INSTANCE = new AcraOption(2131820906);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof AcraOption);
    }

    public int hashCode() {
        return 727810658;
    }

    public String toString() {
        return "Acra";
    }

    public AcraOption(int i) {
        super(i);
    }
}
