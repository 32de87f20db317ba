/*
 * EurOption is a ResourceString singleton whose equality depends only on the class, so the fixed
 * hashCode holds for every instance; it prints Eur.
 */
package app.currency;

public final class EurOption extends ResourceString {
    public static final EurOption INSTANCE = new EurOption(2131820697);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof EurOption);
    }

    public int hashCode() {
        return 1281778042;
    }

    public String toString() {
        return "Eur";
    }

    public EurOption(int i) {
        super(i);
    }
}
