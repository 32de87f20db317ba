package app.bond.ui;

/**
 * Empty marker interface for the show/hide event (Visibility). It declares no members and only gives a shared type.
 */
public interface VisibilityMarker {
}
