/*
 * Immutable holder of one isShow flag: equals and hashCode use only that flag, and toString gives,
 * for example, TelegramAdviseViewState(isShow=false).
 */
package app.search;


public final class TelegramAdviseViewState {
   public final boolean isShow;

   public TelegramAdviseViewState(boolean isShow) {
      this.isShow = isShow;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      // Identity returns true at once; otherwise only another TelegramAdviseViewState with the
      // same flag matches, so null and other types give false.
      if(this != other) {
         same: {
            if(other instanceof TelegramAdviseViewState) {
               TelegramAdviseViewState state = (TelegramAdviseViewState)other;
               if(this.isShow == state.isShow) {
                  break same;
               }
            }

            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.isShow);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("TelegramAdviseViewState(isShow=");
      return builder.append(this.isShow).append(")").toString();
   }
}
