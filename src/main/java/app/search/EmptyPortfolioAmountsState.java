/*
 * Immutable holder of one isShow flag with value semantics: equals and hashCode depend only on
 * that flag, and toString gives, for example, EmptyPortfolioAmountsState(isShow=true).
 */
package app.search;


public final class EmptyPortfolioAmountsState {
   public final boolean isShow;

   public EmptyPortfolioAmountsState(boolean isShow) {
      this.isShow = isShow;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      // The same reference returns true at once; otherwise only another EmptyPortfolioAmountsState
      // with the same flag is equal, so null or any other type gives false.
      if(this != other) {
         same: {
            if(other instanceof EmptyPortfolioAmountsState) {
               EmptyPortfolioAmountsState state = (EmptyPortfolioAmountsState)other;
               if(this.isShow == state.isShow) {
                  break same;
               }
            }

            result = false;
            return (boolean)result;
         }
      }

      result = true;
      return (boolean)result;
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.isShow);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("EmptyPortfolioAmountsState(isShow=");
      return builder.append(this.isShow).append(")").toString();
   }
}
