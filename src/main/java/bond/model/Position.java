package bond.model;

/**
 * Only exposes a serializer, the one the serialization plugin generates for AdvisedBond.
 */
public final class Position {
   public final kotlinx.serialization.KSerializer serializer() {
      return AdvisedBond.Companion.serializer();
   }
}
