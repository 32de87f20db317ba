package bond.model;

/**
 * Only exposes a serializer, taken from a shared INSTANCE field.
 */
public final class PriceRange {
   public final W7.a_2 serializer() {
      return CurrencyRateSerializer.INSTANCE;
   }
}
