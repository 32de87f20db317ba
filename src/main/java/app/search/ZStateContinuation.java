/*
 * Suspension frame for BondFilterFlow.collect. It stores the resume value, marks label and calls
 * collect again with a null collector and itself as continuation.
 */
package app.search;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ZStateContinuation extends ContinuationImpl {
   public int label;
   public final BondFilterFlow owner;
   public Object result;

   public ZStateContinuation(BondFilterFlow owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the continuation as resumed before re-entering the state machine.
      this.label |= Integer.MIN_VALUE;
      return this.owner.collect(null, this);
   }
}
