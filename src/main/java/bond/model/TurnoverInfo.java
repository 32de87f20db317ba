package bond.model;

/**
 * Only exposes a serializer, read from a shared INSTANCE field.
 */
public final class TurnoverInfo {
   public final kotlinx.serialization.KSerializer serializer() {
      return CurrencySerializer.INSTANCE;
   }
}
