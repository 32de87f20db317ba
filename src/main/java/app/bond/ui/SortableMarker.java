/*
 * Empty interface shared by DialogActionWrapper and SortByOption; it adds no members.
 */
package app.bond.ui;

public interface SortableMarker {
}
