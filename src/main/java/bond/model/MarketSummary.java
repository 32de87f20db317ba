package bond.model;

/**
 * Only exposes a serializer, read from a shared INSTANCE field.
 */
public final class MarketSummary {
   public final W7.a_2 serializer() {
      return LiveQuoteAdviserSerializer.INSTANCE;
   }
}
