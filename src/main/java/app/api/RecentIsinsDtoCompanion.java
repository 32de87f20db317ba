/*
 * Hands out RecentIsinsDtoSerializer.INSTANCE; every call returns that same object.
 */
package app.api;

import app.serialization.KSerializer;

public final class RecentIsinsDtoCompanion {
   public final KSerializer serializer() {
      return RecentIsinsDtoSerializer.INSTANCE;
   }
}
