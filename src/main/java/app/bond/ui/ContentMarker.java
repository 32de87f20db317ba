/*
 * Empty interface: implementers gain no members, only this shared supertype.
 */
package app.bond.ui;

public interface ContentMarker {
}
