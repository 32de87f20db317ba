/*
 * Maps a string key to a boxed Double, whose type allows a null answer.
 */
package bond.model;

public interface PriceLookup {
   Double getValue(String key);
}
