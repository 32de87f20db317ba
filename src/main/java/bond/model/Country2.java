/*
 * Gives the shared RatingHistorySerializer instance as this class's serializer.
 */
package bond.model;

public final class Country2 {
   public final kotlinx.serialization.KSerializer serializer() {
      return RatingHistorySerializer.INSTANCE;
   }
}
