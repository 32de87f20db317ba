/*
 * Gives the IxmeRex companion's serializer. It also builds a default IxmeRex from the General list
 * style and the options companion's DEFAULT.
 */
package bond.model;

public final class Settings2 {
   public final kotlinx.serialization.KSerializer serializer() {
      return IxmeRex.Companion.serializer();
   }

   public static IxmeRex defaultSettings() {
      Object companion = IxmeRex.Companion;
      ListItem style = ListItem.General;
      IxmeRexOptions options = IxmeRexOptions.Companion.getDEFAULT();
      return new IxmeRex(style, options);
   }
}
