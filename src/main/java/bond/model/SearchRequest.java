package bond.model;

/**
 * Only exposes a serializer, taken from a shared INSTANCE field.
 */
public final class SearchRequest {
   public final kotlinx.serialization.KSerializer serializer() {
      return BondListIdSerializer.INSTANCE;
   }
}
