/*
 * Marker interface with no members; implementing it adds no methods.
 */
package app.api;

public interface StoreMarker {
}
