package bond.model;

/**
 * Only exposes a serializer, read from a shared INSTANCE field.
 */
public final class Currency2 {
   public final W7.a_2 serializer() {
      return IxmeRexOptionsSerializer.INSTANCE;
   }
}
