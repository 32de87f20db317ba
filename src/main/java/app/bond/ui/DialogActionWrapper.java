/*
 * Immutable value that wraps one NationalRating as a SortableMarker; its hash and text form come
 * from the wrapped value.
 */
package app.bond.ui;

public final class DialogActionWrapper implements SortableMarker {
    public final NationalRating action;

    public DialogActionWrapper(NationalRating nationalRating) {
        this.action = nationalRating;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DialogActionWrapper)) {
            return false;
        }
        DialogActionWrapper me = (DialogActionWrapper) obj;
        // Uses ==, so two wrappers are equal only when they hold the very same NationalRating
        // instance.
        return this.action == me.action;
    }

    public final int hashCode() {
        // A null action makes this throw NullPointerException.
        return this.action.hashCode();
    }

    public final String toString() {
        return "Action(action=" + this.action + ")";
    }
}
