/*
 * An interface with no members, so implementing it adds only a type.
 */
package app.currency;

public interface MarkerInterface {
}
