/*
 * Empty marker type with no members, so only its type carries meaning.
 */
package app.bond.ui;

public interface ContentMarker2 {
}
