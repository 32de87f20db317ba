package bond.model;

/**
 * Only exposes a serializer, read from a shared INSTANCE field.
 */
public final class Duration {
   public final kotlinx.serialization.KSerializer serializer() {
      return BondSerializer.INSTANCE;
   }
}
