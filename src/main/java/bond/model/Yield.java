package bond.model;

/**
 * Only exposes a serializer, taken from a shared INSTANCE field.
 */
public final class Yield {
   public final W7.a_2 serializer() {
      return BondListingScheduleSerializer.INSTANCE;
   }
}
