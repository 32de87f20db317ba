package app.search;

import kotlinx.serialization.KSerializer;

public final class PortfolioSerializerHolder {
   /**
    * Always returns the shared FiltersSerializer instance, never a new one.
    */
   public final KSerializer serializer() {
      return FiltersSerializer.INSTANCE;
   }
}
