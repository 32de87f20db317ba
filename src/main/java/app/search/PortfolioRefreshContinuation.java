/*
 * Suspension frame for SearchViewModel.searchBondsInList$default. It stores the resume value and
 * marks label, while sortKey, request, state, value and viewModel are left for that function to
 * set.
 */
package app.search;

import bond.model.BondList;

import date.CalendarDate;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PortfolioRefreshContinuation extends ContinuationImpl {
   public int label;
   public Comparable sortKey;
   public BondList request;
   public CalendarDate state;
   public Object result;
   public Object value;
   public SearchViewModel viewModel;
   public final SearchViewModel outer;

   public PortfolioRefreshContinuation(SearchViewModel outer, ContinuationImpl completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the continuation as resumed before re-entering the state machine.
      this.label |= Integer.MIN_VALUE;
      // The two other arguments are null; this frame is the continuation the function receives.
      return SearchViewModel.searchBondsInList$default(this.outer, null, null, this);
   }
}
