package bond.model;

/**
 * Only exposes a serializer, the one the serialization plugin generates for the model class.
 */
public final class SearchResult {
   public final kotlinx.serialization.KSerializer serializer() {
      return Yields.Companion.serializer();
   }
}
