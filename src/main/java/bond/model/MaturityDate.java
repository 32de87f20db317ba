package bond.model;

/**
 * Only exposes a serializer, taken from a shared INSTANCE field.
 */
public final class MaturityDate {
   public final kotlinx.serialization.KSerializer serializer() {
      return BondListingScheduleEntrySerializer.INSTANCE;
   }
}
