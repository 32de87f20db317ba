/*
 * Builds an array once, at class load, that is indexed by the ordinal of each
 * BondSortingDto.TypeDto constant. Ten named constants get the case numbers 1 to 10 in the listed
 * order, so a switch over the enum can read them. Slots for any other constants stay 0. Each store
 * sits in its own try, so a constant missing at run time throws NoSuchFieldError, leaves only its
 * own slot at 0, and lets the remaining stores go ahead.
 */
package bond.model;

import com.seltaren.garbevo.api.seltaren.dto.BondSortingDto;

// Maps sorting type ordinals to switch case indices.
public abstract class BondSortingTypeMap {
   public static final int[] $SwitchMap$com$seltaren$garbevo$api$seltaren$dto$BondSortingDto$TypeDto;

   static {
      // Sized from values(), so every ordinal has a slot even when constants are added or
      // reordered.
      int[] map = new int[BondSortingDto.TypeDto.values().length];
      try {
         // The case number comes from this list's position, not from the ordinal: if Rating had
         // ordinal 4, map[4] would become 1.
         map[BondSortingDto.TypeDto.Rating.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[BondSortingDto.TypeDto.Duration.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[BondSortingDto.TypeDto.Yield.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[BondSortingDto.TypeDto.YieldSimple.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[BondSortingDto.TypeDto.Spread.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[BondSortingDto.TypeDto.EffectivePremium.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[BondSortingDto.TypeDto.Issuer.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[BondSortingDto.TypeDto.Original.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[BondSortingDto.TypeDto.Date.ordinal()] = 9;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[BondSortingDto.TypeDto.YieldCurrent.ordinal()] = 10;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$seltaren$garbevo$api$seltaren$dto$BondSortingDto$TypeDto = map;
   }
}
