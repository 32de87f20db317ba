package bond.model;

public interface Catalog {
   /**
    * This interface states no rule for a key that has no match.
    */
   RatingGrade findIssuer(String key);

   BondItem getRegistry();
}
