/*
 * Suspension frame for SearchFlowCollector.emit. It stores the resume value in result, marks label
 * and calls emit again with a null value and itself as continuation.
 */
package app.search;

import app.bond.flow.SearchFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportStateContinuation extends ContinuationImpl {
   public int label;
   public final SearchFlowCollector owner;
   public Object result;

   public ReportStateContinuation(SearchFlowCollector owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // result is stored first so it is already set when emit runs.
      this.result = result;
      // Flags the continuation as resumed before re-entering the state machine.
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
