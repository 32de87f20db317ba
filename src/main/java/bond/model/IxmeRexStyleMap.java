/*
 * Fills an array once, at class load, indexed by the ordinal of each IxmeRexDto.StyleDto constant.
 * Seven named styles get the case numbers 1 to 7 in the listed order, and slots for any other
 * style stay 0. A store that hits NoSuchFieldError leaves only its own slot at 0.
 */
package bond.model;

import com.seltaren.garbevo.api.seltaren.dto.IxmeRexDto;

// Maps card style ordinals to switch case indices.
public abstract class IxmeRexStyleMap {
   public static final int[] $SwitchMap$com$seltaren$garbevo$api$seltaren$dto$IxmeRexDto$StyleDto;

   static {
      // Sized from values(), so every current ordinal has a slot.
      int[] map = new int[IxmeRexDto.StyleDto.values().length];
      try {
         map[IxmeRexDto.StyleDto.General.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[IxmeRexDto.StyleDto.Trades.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[IxmeRexDto.StyleDto.LiteRu.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[IxmeRexDto.StyleDto.Lite.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[IxmeRexDto.StyleDto.ListRu.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[IxmeRexDto.StyleDto.List.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[IxmeRexDto.StyleDto.NewBondIssue.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$seltaren$garbevo$api$seltaren$dto$IxmeRexDto$StyleDto = map;
   }
}
