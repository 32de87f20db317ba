/*
 * Declares a lookup of a CreditRating2 by string key and access to a BondItem registry.
 */
package bond.model;

public interface Catalog {
   CreditRating2 findIssuer(String key);

   BondItem getRegistry();
}
