package app.search;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the resume value and label for SummaryFlowContinuation.invoke.
 */
public final class QStateContinuation extends ContinuationImpl {
   public int label;
   public final SummaryFlowContinuation owner;
   public Object result;

   public QStateContinuation(SummaryFlowContinuation owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the continuation as resumed before re-entering the state machine.
      this.label |= Integer.MIN_VALUE;
      // invoke is re-entered with a null argument; its state comes from this continuation.
      return this.owner.invoke(null, this);
   }
}
