package app.search;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the resume value and label for SummaryFlowContinuation.invoke.
 */
public final class Q0StateContinuation extends ContinuationImpl {
   public int label;
   public final SummaryFlowContinuation owner;
   public Object result;

   public Q0StateContinuation(SummaryFlowContinuation owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the continuation as resumed before re-entering the state machine.
      this.label |= Integer.MIN_VALUE;
      // invoke is re-entered with a null argument; the saved state lives in this continuation.
      return this.owner.invoke(null, this);
   }
}
