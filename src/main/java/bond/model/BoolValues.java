package bond.model;

public final class BoolValues {
   public static final Multiply FALSE;
   public static final BoolValues INSTANCE = new BoolValues();
   public static final Multiply TRUE;

   static {
      // Both constants are created once at class load and shared by all users.
      TRUE = new Multiply(m8.l_2.v0(new StringValue("true")));
      FALSE = new Multiply(m8.l_2.v0(new StringValue("false")));
   }
}
