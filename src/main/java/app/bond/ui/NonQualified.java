/*
 * Filter change event carrying one boolean, equal to another NonQualified holding the same value.
 */
package app.bond.ui;

public final class NonQualified implements FilterChange {
    public final boolean value;

    public NonQualified(boolean value) {
        this.value = value;
    }

    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof NonQualified)) {
                return false;
            }
            if (this.value != ((NonQualified) object).value) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible events hash
        // differently.
        return Boolean.hashCode(this.value);
    }

    public final String toString() {
        return "NonQualified(value=" + this.value + ")";
    }
}
