package bond.model;

/**
 * Only exposes a serializer, read from a shared INSTANCE field.
 */
public final class DayCountConvention {
   public final kotlinx.serialization.KSerializer serializer() {
      return CountrySerializer.INSTANCE;
   }
}
