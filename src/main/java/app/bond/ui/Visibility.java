/*
 * Event carrying one show flag, equal to another Visibility holding the same flag.
 */
package app.bond.ui;

public final class Visibility implements VisibilityMarker {
    public final boolean isShow;

    public Visibility(boolean isShow) {
        this.isShow = isShow;
    }

    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof Visibility && this.isShow == ((Visibility) object).isShow) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, matching equals.
        return Boolean.hashCode(this.isShow);
    }

    public final String toString() {
        return "Visibility(isShow=" + this.isShow + ")";
    }
}
