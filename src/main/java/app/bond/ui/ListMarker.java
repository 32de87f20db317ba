/*
 * Empty marker type with no members; MoveList implements it.
 */
package app.bond.ui;

public interface ListMarker {
}
