package app.search;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the resume value and label for SummaryFlowContinuation.invoke.
 */
public final class QueryContinuation extends ContinuationImpl {
   public int label;
   public final SummaryFlowContinuation owner;
   public Object result;

   public QueryContinuation(SummaryFlowContinuation owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the continuation as resumed before re-entering the state machine.
      this.label |= Integer.MIN_VALUE;
      // Re-enters with a null first argument; the saved state is read from here.
      return this.owner.invoke(null, this);
   }
}
