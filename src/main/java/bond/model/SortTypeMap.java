package bond.model;

// Maps sort type ordinals to switch case indices.
public abstract class SortTypeMap {
   public static final int[] $SwitchMap$bond$model$SortType;

   static {
      int[] map = new int[SortType.values().length];
      try {
         CustomSortType constant = SortType.CUSTOM;
         // Slot 7 must exist in SortType, or class initialization fails here.
         map[7] = 1;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$bond$model$SortType = map;
   }
}
