/*
 * Gives CompositeRatingSerializer as the serializer. It parses a string into a CompositeRating
 * that pairs the raw string with the grade UnifiedRatingFactory returns for it, and null input
 * gives null.
 */
package bond.model;

public final class BondIdentifier {
   public final kotlinx.serialization.KSerializer serializer() {
      return CompositeRatingSerializer.INSTANCE;
   }

   public static CompositeRating parse(String value) {
      if (value != null) {
         CreditRating2 grade = UnifiedRatingFactory.INSTANCE.fromValue(value);
         return new CompositeRating(value, grade);
      } else {
         return null;
      }
   }
}
