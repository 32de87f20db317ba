package app.search;

import kotlinx.serialization.KSerializer;

public final class PortfolioSerializerHolder {
   /**
    * Always returns the shared Filters serializer, never a new one.
    */
   public final KSerializer serializer() {
      return Filters.Companion.serializer();
   }
}
