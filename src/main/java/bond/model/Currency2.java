package bond.model;

/**
 * Only exposes a serializer, the one the serialization plugin generates for the model class.
 */
public final class Currency2 {
   public final kotlinx.serialization.KSerializer serializer() {
      return IxmeRexOptions.Companion.serializer();
   }
}
