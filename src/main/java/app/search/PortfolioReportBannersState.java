/*
 * Value holder for shownBannerListIds whose equals and hashCode delegate to the ArrayList, so
 * equality needs the same elements in the same order.
 */
package app.search;

import java.util.ArrayList;

public final class PortfolioReportBannersState {
   public final ArrayList shownBannerListIds;

   public PortfolioReportBannersState(ArrayList shownBannerListIds) {
      // The caller's list is stored as is, so changing it later also changes equals and hashCode
      // of this state.
      this.shownBannerListIds = shownBannerListIds;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(this != other) {
         same: {
            if(other instanceof PortfolioReportBannersState) {
               PortfolioReportBannersState state = (PortfolioReportBannersState)other;
               if(this.shownBannerListIds.equals(state.shownBannerListIds)) {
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
      return this.shownBannerListIds.hashCode();
   }

   @Override
   public final String toString() {
      return "PortfolioReportBannersState(shownBannerListIds=" + this.shownBannerListIds + ")";
   }
}
