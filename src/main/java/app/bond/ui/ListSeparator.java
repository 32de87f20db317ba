package app.bond.ui;

/** A divider between groups of the list menu (ListMenuModel). */
public final class ListSeparator implements SortableMarker {
    public static final ListSeparator instance = new ListSeparator();

    private ListSeparator() {
    }
}
