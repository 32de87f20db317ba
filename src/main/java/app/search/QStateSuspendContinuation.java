package app.search;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the resume value and label for SummaryFlowContinuation.invoke between suspensions.
 */
public final class QStateSuspendContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SummaryFlowContinuation owner;

   public QStateSuspendContinuation(SummaryFlowContinuation owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the continuation as resumed before re-entering the state machine.
      this.label |= Integer.MIN_VALUE;
      // The first argument is null; the resumed call reads its state from this continuation.
      return this.owner.invoke(null, this);
   }
}
