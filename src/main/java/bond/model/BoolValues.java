/*
 * Exposes a singleton INSTANCE and two shared Multiply constants, TRUE and FALSE. Each wraps a
 * one-element list holding the StringValue "true" or "false".
 */
package bond.model;

public final class BoolValues {
   public static final Multiply FALSE;
   public static final BoolValues INSTANCE = new BoolValues();
   public static final Multiply TRUE;

   static {
      TRUE = new Multiply(kotlin.collections.CollectionsKt.listOf(new StringValue("true")));
      FALSE = new Multiply(kotlin.collections.CollectionsKt.listOf(new StringValue("false")));
   }
}
