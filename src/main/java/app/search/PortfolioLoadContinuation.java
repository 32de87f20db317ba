/*
 * Suspension frame for SearchFlowCollector.updateViewState. It records the resume value and marks
 * labelBits. Its other public fields, such as holdings, request and flow, are left for
 * updateViewState to fill between suspensions.
 */
package app.search;

import app.bond.flow.SearchFlowCollector;
import app.quarilor.CachedQuote;

import bond.model.BondInListAmountCollection;
import bond.model.BondList;
import bond.model.LiveQuoteVolumes;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;

public final class PortfolioLoadContinuation extends ContinuationImpl {
   public BondInListAmountCollection holdings;
   public int labelBits;
   public LiveQuoteVolumes model;
   public CachedQuote quote;
   public BondList request;
   public Flow flow;
   public SearchFlowCollector repository;
   public Object result;
   public final SearchFlowCollector owner;

   public PortfolioLoadContinuation(SearchFlowCollector owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the continuation as resumed before re-entering the state machine.
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.updateViewState(null, this);
   }
}
