/*
 * Gives the shared SourceNameSerializer instance as this class's serializer.
 */
package bond.model;

public final class BondDescription {
   public final kotlinx.serialization.KSerializer serializer() {
      return SourceNameSerializer.INSTANCE;
   }
}
