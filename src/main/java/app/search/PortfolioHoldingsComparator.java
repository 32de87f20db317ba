/*
 * Two-argument equality check for view-state updates that returns a Boolean. Kind 0 treats its
 * arguments as BondInListAmountCollection; any other kind treats them as BondListCollection.
 */
package app.search;

import bond.model.BondInListAmountCollection;
import bond.model.BondListCollection;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PortfolioHoldingsComparator implements Function2 {
   public final SearchViewModel this$0;
   public final int bitField0_;

   public PortfolioHoldingsComparator(SearchViewModel viewModel, int kind) {
      this.bitField0_ = kind;
      this.this$0 = viewModel;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      boolean equal;
      switch(this.bitField0_) {
      case 0:
         BondInListAmountCollection previousAmounts = (BondInListAmountCollection)first;
         BondInListAmountCollection nextAmounts = (BondInListAmountCollection)second;
         // The first argument is not read. The new amounts are compared with the portfolioAmounts
         // now held in searchResultsFlow, so true means the state already has them.
         equal = ((ListsViewState)((MutableStateFlow)this.this$0.searchResultsFlow.stateFlow).getValue()).portfolioAmounts.equals(nextAmounts);
         break;
      default:
         BondListCollection previousLists = (BondListCollection)first;
         BondListCollection nextLists = (BondListCollection)second;
         // Compares the lists held in the state with nextLists.items, the list inside the
         // collection rather than the collection itself.
         equal = ((ListsViewState)((MutableStateFlow)this.this$0.searchResultsFlow.stateFlow).getValue()).lists.equals(nextLists.items);
      }

      return Boolean.valueOf(equal);
   }
}
