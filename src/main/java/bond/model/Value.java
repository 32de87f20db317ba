package bond.model;

/**
 * Each value offers a string form and a boxed raw form.
 */
public interface Value {
   String asString();

   Object getValue();
}
