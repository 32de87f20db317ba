/*
 * PutType is a ResourceString singleton; equality checks the class only, hashCode is fixed, and
 * toString prints Put.
 */
package app.currency;

public final class PutType extends ResourceString {
    public static final PutType INSTANCE = new PutType(2131820900);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof PutType);
    }

    public int hashCode() {
        return 752262033;
    }

    public String toString() {
        return "Put";
    }

    public PutType(int i) {
        super(i);
    }
}
