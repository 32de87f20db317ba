/*
 * Suspension frame for BondFilterFlow.collect, alike in shape to ZStateContinuation: result is
 * stored, label gets its top bit, and collect is called again with a null collector and this
 * frame.
 */
package app.search;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ZStateSuspendContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final BondFilterFlow owner;

   public ZStateSuspendContinuation(BondFilterFlow owner, Continuation completion) {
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
