package app.search;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the resume value and label for SummaryFlowContinuation.invoke across a suspension.
 */
public final class Q0PendingContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SummaryFlowContinuation owner;

   public Q0PendingContinuation(SummaryFlowContinuation owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the continuation as resumed before re-entering the state machine.
      this.label |= Integer.MIN_VALUE;
      // Re-enters invoke with a null argument; this continuation supplies the saved state.
      return this.owner.invoke(null, this);
   }
}
