package bond.model;

/**
 * Only exposes a serializer, taken from a shared INSTANCE field.
 */
public final class TradeStatus {
   public final kotlinx.serialization.KSerializer serializer() {
      return LiveQuoteVolumeSerializer.INSTANCE;
   }
}
