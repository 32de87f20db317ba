/*
 * Continuation frame for SummaryFlowContinuation.emit. invokeSuspend saves the result, sets the
 * sign bit of resultState and leaves its other bits as they are, then calls emit with null and
 * this frame.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.search.SummaryFlowContinuation;

public final class ReadVolumesContinuation extends ContinuationImpl {
   public Object result;
   public int resultState;
   public final SummaryFlowContinuation source;

   public ReadVolumesContinuation(SummaryFlowContinuation source, Continuation completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultState |= Integer.MIN_VALUE;
      return source.emit(null, this);
   }
}
