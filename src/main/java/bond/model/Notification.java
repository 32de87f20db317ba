package bond.model;

/**
 * Only exposes a serializer, the one the serialization plugin generates for Option.
 */
public final class Notification {
   public final kotlinx.serialization.KSerializer serializer() {
      return Option.Companion.serializer();
   }
}
