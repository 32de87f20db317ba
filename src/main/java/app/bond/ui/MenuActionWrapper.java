/*
 * Immutable value that wraps one UiEvent as a MenuActionMarker; its hash and text form come from
 * the wrapped value.
 */
package app.bond.ui;

public final class MenuActionWrapper implements MenuActionMarker {
    public final UiEvent action;

    public MenuActionWrapper(UiEvent uiEvent) {
        this.action = uiEvent;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuActionWrapper)) {
            return false;
        }
        MenuActionWrapper me = (MenuActionWrapper) obj;
        // Uses ==, so two wrappers are equal only when they hold the same UiEvent instance.
        return this.action == me.action;
    }

    public final int hashCode() {
        return this.action.hashCode();
    }

    public final String toString() {
        // Same text form as DialogActionWrapper, so the printed output alone does not tell the two
        // types apart.
        return "Action(action=" + this.action + ")";
    }
}
