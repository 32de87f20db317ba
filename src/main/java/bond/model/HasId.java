package bond.model;

public interface HasId {
   /**
    * Returns the id string; this interface sets no rule on null.
    */
   String getId();
}
