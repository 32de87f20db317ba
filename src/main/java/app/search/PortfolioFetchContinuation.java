/*
 * Suspension frame for SearchViewModel.fetchBondList$default. This class itself writes only result
 * and label, leaving the other public fields for that function to fill across suspensions.
 */
package app.search;

import app.quarilor.CachedQuote;

import bond.model.LiveQuoteVolumes;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PortfolioFetchContinuation extends ContinuationImpl {
   public LiveQuoteVolumes model;
   public int label;
   public CachedQuote quote;
   public List items;
   public Object result;
   public SearchViewModel viewModel;
   public final SearchViewModel outer;

   public PortfolioFetchContinuation(SearchViewModel outer, ContinuationImpl completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the continuation as resumed before re-entering the state machine.
      this.label |= Integer.MIN_VALUE;
      // Passes null for the three other arguments and hands over this frame as the continuation.
      return SearchViewModel.fetchBondList$default(this.outer, null, null, null, this);
   }
}
