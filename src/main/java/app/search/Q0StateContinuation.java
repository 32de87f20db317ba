package app.search;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the resume value and label for SummaryFlowContinuation.emit.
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
      // Sets the high label bit, as the decompiled state machine did on resuming.
      this.label |= Integer.MIN_VALUE;
      // Re-enters emit with a null value; the hand-written emit keeps no saved state.
      return this.owner.emit(null, this);
   }
}
