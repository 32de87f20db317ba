package bond.model;

/**
 * Only exposes a serializer, the one the serialization plugin generates for the model class.
 */
public final class DayCountConvention {
   public final kotlinx.serialization.KSerializer serializer() {
      return Country.Companion.serializer();
   }
}
