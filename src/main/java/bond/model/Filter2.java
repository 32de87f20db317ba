/*
 * Gives the shared ScheduleEntrySerializer instance as this class's serializer.
 */
package bond.model;

public final class Filter2 {
   public final kotlinx.serialization.KSerializer serializer() {
      return ScheduleEntrySerializer.INSTANCE;
   }
}
